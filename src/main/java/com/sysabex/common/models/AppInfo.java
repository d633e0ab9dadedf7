/*
 * Holds the host app's identity: package name, app id, version details and API key. One
 * process-wide instance is used. getInstance creates an empty one on first use, and setInstance
 * replaces it. Every field is null until its setter runs.
 */
package com.sysabex.common.models;

import java.io.Serializable;

public class AppInfo implements Serializable {

    /**
     * Static fields are not serialized, so a deserialized copy becomes the current one only after
     * it is passed to setInstance.
     */
    private static AppInfo mInstance;

    private String mPackageName;
    private String mAppId;
    private String mVersionName;
    private String mVersionCode;
    private String mApiKey;

    private AppInfo() {

    }

    public static void setInstance(final AppInfo appInfo) {
        AppInfo.mInstance = appInfo;
    }

    public static AppInfo getInstance() {
        if (AppInfo.mInstance == null) {
            AppInfo.mInstance = new AppInfo();
        }

        return AppInfo.mInstance;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(final String packageName) {
        mPackageName = packageName;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(final String appId) {
        mAppId = appId;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public String getBuildNumber() {
        // Joins name and code with a space, for example "1.2 34". A field that is not set prints
        // as "null".
        return String.format("%s %s", mVersionName, mVersionCode);
    }

    public void setVersionName(final String versionName) {
        mVersionName = versionName;
    }

    public String getVersionCode() {
        return mVersionCode;
    }

    public void setVersionCode(final String versionCode) {
        mVersionCode = versionCode;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public void setApiKey(final String apiKey) {
        mApiKey = apiKey;
    }
}
