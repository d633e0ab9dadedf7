/*
 * Follows every activity of the host application. It counts started activities to broadcast
 * whether the app is visible. It wraps the window callback of each resumed activity in a
 * UTCallBack so touches and keys are reported, and restores the previous callback when that
 * activity stops. Each resume registers a configuration-change receiver that re-reports the
 * current activity, and the matching pause unregisters it.
 */
package com.sysabex.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window.Callback;

import com.sysabex.common.tools.Log;
import com.sysabex.common.utils.DeviceState;
import com.sysabex.sdk.actions.ActivityActionReader;

import java.util.HashMap;
import java.util.Map;

/**
 * Track activity state and send appropriate updates for every activity.
 * @see Application.ActivityLifecycleCallbacks
 */
class UTActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private static UTActivityLifecycle sInstance;
    private static final String LIBRARY_PACKAGE_NAME = "com.sysabex";
    /**
     * Last resumed activity; the receiver re-reports it, and it is not cleared on pause.
     */
    private Activity mCurrentActivity;
    /**
     * Started minus stopped activities; isAppVisible and handleAppState treat any value above zero
     * as visible.
     */
    public int mStartCount = 0;
	/**
	 * Holds the last captured callback; onActivityStopped reads the callbacks map, keyed by local
	 * class name plus identity hash, rather than this field.
	 */
	private Callback oldActivityCallBack;
	private Map<String,Callback> callbacks = new HashMap<String,Callback>();
	/**
	 * Limits the runtime storage request to one per instance, even if the user denies it.
	 */
	private boolean mPermissionRequested = false;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-sends the activate report for the current activity so the new orientation is
            // recorded.
            if (intent.getAction().equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
                trackActivity(mCurrentActivity);
            }
        }
    };

    public boolean isAppVisible() {
        return mStartCount > 0;
    }

    public static UTActivityLifecycle instance() {
        if(sInstance == null) {
            sInstance = new UTActivityLifecycle();
        }
        return sInstance;
    }

    /**
     * Broadcasts com.sysabex.visibility with the package name and whether at least one activity is
     * started. It runs after every count change, so switching from A to B gives start B (count 2),
     * then stop A (count 1), and both broadcasts report visible.
     */
    private void handleAppState(Activity activity) {
        boolean isStarted = mStartCount > 0;

        Intent intent = new Intent();
        intent.setAction("com.sysabex.visibility");
        intent.putExtra("app_package_name", activity.getPackageName());
        intent.putExtra("app_visible_param", isStarted);
        Log.setEnable(true);
        Log.d("TestAppVisibility", "Count: " + mStartCount);
        activity.sendBroadcast(intent);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pairs with the register in onActivityResumed; unregisterReceiver throws if this activity
        // never registered the receiver.
        activity.unregisterReceiver(mBroadcastReceiver);
    }


    @Override
    public void onActivityResumed(Activity activity) {
        if(Build.VERSION.SDK_INT >= 23) {
            // On SDK 23 and above, storage access is requested at runtime once, when a denied
            // activity resumes. 1001 is the request code.
            if (!mPermissionRequested && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                mPermissionRequested = true;
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1001);
            }
        }
        // Activities whose local class name contains the library package are not wrapped. The
        // original callback is stored per activity instance so onActivityStopped can restore it.
        if( !activity.getLocalClassName().contains(LIBRARY_PACKAGE_NAME) && !(activity.getWindow().getCallback() instanceof UTCallBack) ) {
            oldActivityCallBack = activity.getWindow().getCallback();
			callbacks.put(activity.getLocalClassName() + "@" + System.identityHashCode(activity), oldActivityCallBack);
			activity.getWindow().setCallback(new UTCallBack(activity, oldActivityCallBack));
        }
        // Stored before the receiver is registered, so a configuration broadcast finds this
        // activity.
        mCurrentActivity = activity;
        // Receive events for orientation changes
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        activity.registerReceiver(mBroadcastReceiver, intentFilter);
        trackActivity(activity);		
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Incremented before handleAppState so the broadcast already counts this start.
        mStartCount++;
        handleAppState(activity);
    }


    @Override
    public void onActivityStopped(Activity activity) {
        mStartCount--;
        handleAppState(activity);
        // Skips the same library activities that onActivityResumed leaves unwrapped.
        if( !activity.getLocalClassName().contains(LIBRARY_PACKAGE_NAME) ) {
			// Removing the entry by activity instance keeps the map from holding callbacks of stopped
			// activities.
			Callback oldActivityCallBack = callbacks.remove(activity.getLocalClassName() + "@" + System.identityHashCode(activity));
			Callback windowCallBack = activity.getWindow().getCallback();
			// Detaches the wrapper from its old callback and cancels its idle timer; if no map
			// entry was stored, the window keeps the wrapper.
			if(windowCallBack instanceof UTCallBack)
				((UTCallBack)windowCallBack).onStopCallback();
			if(oldActivityCallBack != null)
				activity.getWindow().setCallback(oldActivityCallBack);
        }
    }

    /**
     * Builds an ActivityActionReader with the current orientation and sends activate. Any
     * exception is printed and swallowed so lifecycle dispatch continues.
     */
    private void trackActivity(Activity activity) {
        try {
            final ActivityActionReader actionReader = new ActivityActionReader(
                    DeviceState.getOrientation(activity));
            actionReader.setParent(activity);
            actionReader.performAction("activate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
