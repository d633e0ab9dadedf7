/*
 * Serializable bundle of settings for one app package: app directory, offline, video and ignore
 * flags, activation and locking modes, app and library info, the issue being edited, and a list of
 * attachment paths. A new instance starts with offline mode on, the ignore flag set, and a blank
 * Issue. Its app and library info come from AppInfo.getInstance() and LibraryInfo.getInstance().
 * isSamePackage compares two bundles by package name.
 */
package com.sysabex.common.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageInfo implements Serializable {
	private static final long serialVersionUID = 8794364365863874838L;
		
	private String mAppDir = "";
	private boolean mOfflineModeEnabled = true;
	private boolean mCanRecordVideo;
	private boolean mIsIgnored = true;

	private AppInfo mAppInfo = AppInfo.getInstance();
	private LibraryInfo mLibInfo = LibraryInfo.getInstance();

	private ActivationMode mActivationMode = ActivationMode.Widget;
	private LockingMode mLockingMode = LockingMode.DisableSysabex;

	private Issue mCurrentIssue = new Issue();
	private ArrayList<String> mAttachments = new ArrayList<String>();

	public Issue getCurrentIssue() {
		return mCurrentIssue;
	}

	public void setCurrentIssue(Issue bug) {
		mCurrentIssue = bug;
	}

	public String getAppDir() {
		return mAppDir;
	}

	public void setAppDir(String appDir) {
		this.mAppDir = appDir;
	}

	public boolean getOfflineModeEnabled() {
		return mOfflineModeEnabled;
	}

	public void setOfflineModeEnabled(boolean enabled) {
		mOfflineModeEnabled = enabled;
	}
	
	public void setCanRecordVideo(boolean canRecord){
		mCanRecordVideo = canRecord;
	}
	
	public boolean canRecordVideo(){
		return mCanRecordVideo;
	}
	
	/**
	 * Copies the given paths into the existing list instead of keeping the caller's list, so later
	 * changes to the argument do not show here. A null argument throws from addAll.
	 */
	public void setAttachments(List<String> attachments){
		if(mAttachments == null){
			mAttachments = new ArrayList<String>();
		}
		
		mAttachments.clear();
		mAttachments.addAll(attachments);
	}
	
	/**
	 * Returns the live list, so callers can change the stored attachments directly.
	 */
	public ArrayList<String> getAttachments(){
		return mAttachments;
	}
	
	public boolean getIsIgnored() {
		return mIsIgnored;
	}

	public void setIsIgnored(boolean ignored) {
		mIsIgnored = ignored;
	}

	public AppInfo getAppInfo() {
		return mAppInfo;
	}

	public void setAppInfo(AppInfo appInfo) {
		mAppInfo = appInfo;
	}

	public LibraryInfo getLibraryInfo() {
		return mLibInfo;
	}

	public void setLibInfo(LibraryInfo libInfo) {
		mLibInfo = libInfo;
	}

	public ActivationMode getActivationMode() {
		return mActivationMode;
	}

	public void setActivationMode(ActivationMode activationMode) {
		mActivationMode = activationMode;
	}

	public LockingMode getLockingMode() {
		return mLockingMode;
	}

	public void setLockingMode(LockingMode lockingMode) {
		mLockingMode = lockingMode;
	}

	/**
	 * True only when both sides have app info, both version names are non-empty and the package
	 * names are equal. The version names are not compared with each other, so versions 1.0 and 2.0
	 * of one package count as the same.
	 */
	public boolean isSamePackage(PackageInfo info) {
		if (info == null)
			return false;

		boolean isValid = mAppInfo != null
				&& info.mAppInfo != null
				&& !TextUtils.isEmpty(mAppInfo.getVersionName())
				&& !TextUtils.isEmpty(info.mAppInfo.getVersionName())
				&& mAppInfo.getPackageName().equals(info.mAppInfo.getPackageName());

		return isValid;
	}
}
