/*
 * Turns the shared model objects (ExtraDataMap, InitData, PackageInfo and its nested AppInfo and
 * LibraryInfo) into JSON text and back, using the key constants below in both directions. Writers
 * call getters and put each value under a fixed key, and PackageInfo nests AppInfo and LibraryInfo
 * through the toJsonObject overloads. Readers start from a freshly constructed object and set a
 * field only when its key is present, so absent keys keep the constructor's defaults. A
 * JSONException is printed and the partly filled object is returned rather than thrown. Enums are
 * written with toString and read with valueOf, so they round-trip while toString yields the
 * constant name.
 */
package com.sysabex.common.transactions;

import android.text.TextUtils;

import com.sysabex.common.containers.ExtraDataMap;
import com.sysabex.common.models.ActivationMode;
import com.sysabex.common.models.AppInfo;
import com.sysabex.common.models.InitData;
import com.sysabex.common.models.LibraryInfo;
import com.sysabex.common.models.LockingMode;
import com.sysabex.common.models.PackageInfo;
import com.sysabex.common.utils.JSONSerializeHelper;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionConverter {

    private static final String HASH_MAP = "hash_map";

    /**
     * Each key is used by both the writer and the reader of its type, so renaming one makes
     * previously written JSON unreadable for that field.
     */
    private static final String ACTIVATION_MODE = "activation_mode";

    private static final String LOCKING_MODE = "locking_mode";

    private static String LIB_VERSION = "lib_v";

    private static final String IS_IGNORED = "is_ignored";

    private static final String APP_DIR = "app_dir";

    private static final String APP_INFO = "app_info";

    private static final String LIB_INFO = "lib_info";

    private static final String APP_ID = "app_id";

    private static final String VERSION_NAME = "version_name";

    private static final String VERSION_CODE = "version_code";

    private static final String API_KEY = "api_key";

    private static final String PACKAGE_NAME = "package_name";

    private static final String VERSION = "version";

    private static final String BUILD = "build";

    private static final String API = "api";

    private static final String TYPE = "type";

    private static final String CAN_RECORD_VIDEO = "can_record_video";

    private TransactionConverter() {

    }

    /**
     * Null gives null, so callers can pass an absent map straight through; otherwise the map's
     * entries become the top-level JSON members.
     */
    public static String toJson(ExtraDataMap extraData) {
        if (extraData == null) {
            return null;
        }

        JSONObject json = new JSONObject(extraData.getHashMap());

        return json.toString();
    }

    /**
     * Null or empty text gives null, but text that is not a JSON object gives an ExtraDataMap
     * whose map was never set.
     */
    public static ExtraDataMap toExtraDataMap(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        ExtraDataMap extraData = new ExtraDataMap();

        try {
            JSONObject json =  new JSONObject(value);
            // The raw cast requires toMap to hand back a HashMap instance.
            HashMap hashMap = (HashMap) JSONSerializeHelper.toMap(json);
            extraData.setHashMap(hashMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return extraData;
    }

    /**
     * Unlike the ExtraDataMap overload there is no null check: initData and both of its modes must
     * be non-null, because toString is called on them.
     */
    public static String toJson(InitData initData) {
        JSONObject json = new JSONObject();

        try {
            json.put(ACTIVATION_MODE, initData.getActivationMode().toString());
            json.put(LOCKING_MODE, initData.getLockingMode().toString());
            json.put(LIB_VERSION, initData.getLibVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    public static InitData toInitData(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        // Fields whose keys are missing keep whatever the InitData constructor set.
        InitData initData = new InitData();

        try {
            JSONObject json =  new JSONObject(value);

            if (json.has(ACTIVATION_MODE)) {
                initData.setActivationMode(ActivationMode.valueOf(json.getString(ACTIVATION_MODE)));
            }

            if (json.has(LOCKING_MODE)) {
                initData.setLockingMode(LockingMode.valueOf(json.getString(LOCKING_MODE)));
            }

            if (json.has(LIB_VERSION)) {
                initData.setLibVersion(json.getString(LIB_VERSION));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return initData;
    }

    /**
     * app and both its modes must be non-null. A null AppInfo or LibraryInfo makes toJsonObject
     * return null, and org.json's put with a null value removes the key, so the reader later just
     * skips that nested object.
     */
    public static String toJson(PackageInfo app) {
        JSONObject json = new JSONObject();

        try {
            json.put(ACTIVATION_MODE, app.getActivationMode().toString());
            json.put(LOCKING_MODE, app.getLockingMode().toString());
            json.put(IS_IGNORED, app.getIsIgnored());
            json.put(APP_DIR, app.getAppDir());
            json.put(APP_INFO, toJsonObject(app.getAppInfo()));
            json.put(LIB_INFO, toJsonObject(app.getLibraryInfo()));
            json.put(CAN_RECORD_VIDEO, app.canRecordVideo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    public static PackageInfo toPackageInfo(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        PackageInfo application = new PackageInfo();

        // Keys are read in a fixed order inside one try: if app_info holds a string instead of an
        // object, getJSONObject throws, and lib_info and can_record_video are never read, while
        // fields set earlier stay set.
        try {
            JSONObject json = new JSONObject(value);

            if (json.has(ACTIVATION_MODE)) {
                application.setActivationMode(ActivationMode.valueOf(json.getString(ACTIVATION_MODE)));
            }

            if (json.has(LOCKING_MODE)) {
                application.setLockingMode(LockingMode.valueOf(json.getString(LOCKING_MODE)));
            }

            if (json.has(IS_IGNORED)) {
                application.setIsIgnored(json.getBoolean(IS_IGNORED));
            }

            if (json.has(APP_DIR)) {
                application.setAppDir(json.getString(APP_DIR));
            }

            if (json.has(APP_INFO)) {
                application.setAppInfo(toAppInfo(json.getJSONObject(APP_INFO)));
            }

            if (json.has(LIB_INFO)) {
                application.setLibInfo(toLibInfo(json.getJSONObject(LIB_INFO)));
            }

            if (json.has(CAN_RECORD_VIDEO)) {
                application.setCanRecordVideo(json.getBoolean(CAN_RECORD_VIDEO));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return application;
    }

//***************************************************APP INFO***************************************************\\

    public static JSONObject toJsonObject(AppInfo appInfo) {
        // Null gives null, which toJson(PackageInfo) relies on to leave app_info out of its
        // output.
        if (appInfo == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(APP_ID, appInfo.getAppId());
            jsonObject.put(VERSION_NAME, appInfo.getVersionName());
            // The version code is written with whatever type its getter returns; toAppInfo reads
            // it back with getString, which coerces a number such as 42 to "42".
            jsonObject.put(VERSION_CODE, appInfo.getVersionCode());
            jsonObject.put(API_KEY, appInfo.getApiKey());
            jsonObject.put(PACKAGE_NAME, appInfo.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonObject;
    }

    private static AppInfo toAppInfo(JSONObject json) {
        if (json == null) {
            return null;
        }

        // Stays null if reflective construction fails, so a non-null JSON object can still produce
        // a null result.
        AppInfo appinfo = null;

        try {
            // The instance is made by reflection with setAccessible(true), so the no-argument
            // constructor of AppInfo need not be public. The broad catch below covers both
            // reflection and JSON errors.
            Class<?> appInfoClass = Class.forName(AppInfo.class.getName());
            Constructor<?> appInfoConstructor = appInfoClass.getDeclaredConstructor();
            appInfoConstructor.setAccessible(true);
            appinfo = (AppInfo) appInfoConstructor.newInstance();

            if (json.has(APP_ID)) {
                appinfo.setAppId(json.getString(APP_ID));
            }

            if (json.has(VERSION_NAME)) {
                appinfo.setVersionName(json.getString(VERSION_NAME));
            }

            if (json.has(VERSION_CODE)) {
                appinfo.setVersionCode(json.getString(VERSION_CODE));
            }

            if (json.has(API_KEY)) {
                appinfo.setApiKey(json.getString(API_KEY));
            }

            if (json.has(PACKAGE_NAME)) {
                appinfo.setPackageName(json.getString(PACKAGE_NAME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appinfo;
    }

//***************************************************LIB INFO***************************************************\\

    public static JSONObject toJsonObject(LibraryInfo libraryInfo) {
        // Null gives null, so lib_info is left out of the PackageInfo JSON.
        if (libraryInfo == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(VERSION, libraryInfo.getVersion());
            jsonObject.put(BUILD, libraryInfo.getBuild());
            jsonObject.put(API, libraryInfo.getApi());
            jsonObject.put(TYPE, libraryInfo.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public static LibraryInfo toLibInfo(JSONObject json) {
        if (json == null) {
            return null;
        }

        LibraryInfo libinfo = null;

        try {
            // Same reflective construction as toAppInfo, with the same null-or-partial result on
            // failure.
            Class<?> libInfoClass = Class.forName(LibraryInfo.class.getName());
            Constructor<?> libInfoConstructor = libInfoClass.getDeclaredConstructor();
            libInfoConstructor.setAccessible(true);
            libinfo = (LibraryInfo) libInfoConstructor.newInstance();

            if (json.has(VERSION)) {
                libinfo.setVersion(json.getString(VERSION));
            }

            if (json.has(BUILD)) {
                libinfo.setBuild(json.getString(BUILD));
            }

            if (json.has(API)) {
                libinfo.setApi(json.getString(API));
            }

            if (json.has(TYPE)) {
                libinfo.setType(json.getString(TYPE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return libinfo;
    }
}
