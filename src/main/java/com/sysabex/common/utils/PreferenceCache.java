/*
 * Reads and writes typed values in one private SharedPreferences file through a lazily created
 * single instance. Every accessor is synchronized on that instance and takes the caller's Context
 * only to open the file. Writes use commit, so they finish before returning and report success as
 * a boolean. Reads of missing keys give "" for strings, false for booleans and 0 for ints and
 * longs. The public constants are key names shared by callers.
 */
package com.sysabex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferenceCache {

	private static final String _filePath = "comubertesterscommon";

	private static PreferenceCache _instance;

	public static final String LAST_SERVER_TIME = "last_srever_time";

	public static final String TIME_OFFSET = "time_offset";

	public static final String LOCATION_ON_SCREEN_X = "LOCATION_ON_SCREEN_X";

	public static final String LOCATION_ON_SCREEN_Y = "LOCATION_ON_SCREEN_Y";

	public static final String USER_ID = "user_id";

	public static final String IS_HUB_AUTHORIZED = "is_hub_authorized";

	public static final String CAMERA_WAS_SHOWING = "camera_was_showing";

	public static final String IS_VIDEO_ENABLED = "is_video_enabled";

	public static final String SDK_VERSION = "sdk_version";

	private PreferenceCache() {

	}

	public static PreferenceCache getInstance() {
		if (_instance == null) {
			synchronized (PreferenceCache.class) {
				if (_instance == null) {
					_instance = new PreferenceCache();
				}
			}
		}

		return _instance;
	}

	public synchronized boolean hasValue(Context context, String key) {
		SharedPreferences prefs = getPrefs(context);
		return prefs.contains(key);
	}

	public synchronized boolean removeValue(Context context, String key) {
		SharedPreferences prefs = getPrefs(context);

		Editor edit = prefs.edit();
		edit.remove(key);
		// commit blocks the calling thread until the write is stored and returns false if it
		// fails.
		return edit.commit();
	}

	public synchronized boolean putString(Context context, String key, String value) {
		SharedPreferences prefs = getPrefs(context);

		Editor edit = prefs.edit();
		edit.putString(key, value);
		return edit.commit();
	}

	public synchronized String getString(Context context, String key) {
		SharedPreferences prefs = getPrefs(context);

		// An empty string, not null, stands for a missing key, so hasValue is the way to tell a
		// stored empty string from absence.
		return prefs.getString(key, "");
	}

	public synchronized boolean putBoolean(Context context, String key, boolean value) {
		SharedPreferences prefs = getPrefs(context);

		Editor edit = prefs.edit();
		edit.putBoolean(key, value);
		return edit.commit();
	}

	public synchronized boolean getBoolean(Context context, String key) {
		SharedPreferences prefs = getPrefs(context);

		return prefs.getBoolean(key, false);
	}

	public synchronized boolean putInt(Context context, String key, int value) {
		SharedPreferences prefs = getPrefs(context);

		Editor edit = prefs.edit();
		edit.putInt(key, value);
		return edit.commit();
	}

	public synchronized int getInt(Context context, String key) {
		SharedPreferences prefs = getPrefs(context);

		int result = prefs.getInt(key, 0);

		return result;
	}

	public synchronized boolean putLong(Context context, String key, long value) {
		SharedPreferences prefs = getPrefs(context);

		Editor edit = prefs.edit();
		edit.putLong(key, value);
		return edit.commit();
	}

	public synchronized long getLong(Context context, String key) {
		SharedPreferences prefs = getPrefs(context);

		long result = prefs.getLong(key, 0);

		return result;
	}

	private SharedPreferences getPrefs(Context context) {
		// The same name and mode give the same SharedPreferences object within a process, so every
		// call here sees one shared store.
		return context.getSharedPreferences(_filePath, Context.MODE_PRIVATE);
	}
}
