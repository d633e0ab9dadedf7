/*
 * Crash report that can be turned into the server's JSON and read back from it. toJson writes the
 * stack trace as Base64 under the log key, adds the credentials, requirement id and time, and
 * nests the device state and extra data. desiarialize reverses this. The exception message and
 * logcat are never written to JSON, so they are lost in a round trip.
 */
package com.sysabex.common.models;

import android.text.TextUtils;
import android.util.Base64;

import com.sysabex.common.containers.ExtraDataMap;
import com.sysabex.common.utils.IJsonSerializable;
import com.sysabex.common.utils.JSONSerializeHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Crash implements IJsonSerializable, Serializable {
    private DeviceEnvironment mState;
    private String mExceptionMessage;
    private String mExceptionStackTrace;
    private String mLogCat;

    /**
     * Kept as Long so it can be null when no requirement is known. setCurrentRequirementId takes a
     * primitive long, so it cannot set the id back to null.
     */
    private Long mRid;

    private String mApiKey;
    private String mAccessToken;
    private String mAppId;

    private long mCreatedAt;

    private ExtraDataMap mExtraDataMap;

    /**
     * Returns a report whose fields are all null or zero. It and desiarialize are the only paths
     * to the private no-argument constructor.
     */
    public static Crash getEmpty() {
        return new Crash();
    }

    public Crash(final Long requirementId, final String apiKey, final String appId, final String accessToken, final long createdAt, final ExtraDataMap extraDataMap) {
        mRid = requirementId;
        mApiKey = apiKey;
        mAccessToken = accessToken;
        mAppId = appId;
        mCreatedAt = createdAt;
        mExtraDataMap = extraDataMap;
    }

    public void setCurrentRequirementId(final long requirementId) {
        mRid = requirementId;
    }

    public void setApiKey(final String apiKey) {
        mApiKey = apiKey;
    }

    public void setAppId(final String appId) {
        mAppId = appId;
    }

    public void setAccessToken(final String accessToken) {
        mAccessToken = accessToken;
    }

    public void setTime(final long createdAt) {
        mCreatedAt = createdAt;
    }

    private Crash() {
    }

    public void setState(final DeviceEnvironment state) {
        mState = state;
    }

    public DeviceEnvironment getState() {
        return mState;
    }

    public void setMessage(final String message) {
        mExceptionMessage = message;
    }

    public void setStackTrace(final String stackTrace) {
        mExceptionStackTrace = stackTrace;
    }

    public void setLogCat(final String logCat) {
        mLogCat = logCat;
    }

    public String getExceptionMessage() {
        return mExceptionMessage;
    }

    public String getExceptionStackTrace() {
        return mExceptionStackTrace;
    }

    public Long getRid() {
        return mRid;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public long getTime() {
        return mCreatedAt;
    }

    public String getLogCat() {
        return mLogCat;
    }

    @Override
    public String toString() {
        // toJson encodes this value. A report with no stack trace therefore sends an empty log
        // string, not null.
        return mExceptionStackTrace == null ? "" : mExceptionStackTrace;
    }

    @Override
    public JSONObject toJson() {

        final Map<String, Object> values = new HashMap<String, Object>();
        values.put(ApiField.ACCESS_TOKEN, mAccessToken);
        values.put(ApiField.API_KEY, mApiKey);
        // getBytes and the new String used when decoding both use the platform's default charset.
        // Base64.DEFAULT inserts line breaks into long output.
        values.put(ApiField.LOG, Base64.encodeToString(toString().getBytes(), Base64.DEFAULT));
        values.put(ApiField.REQUIREMENT_ID, mRid);
        values.put(ApiField.APP_ID, mAppId);
        values.put(ApiField.ACTION_TIME, mCreatedAt);

        // The extra data is nested only when a map exists and it has a backing HashMap.
        if(mExtraDataMap != null && mExtraDataMap.getHashMap() != null) {
            values.put(ApiField.EXTRA, new JSONObject(mExtraDataMap.getHashMap()));
        }

        final JSONObject jsonObject = JSONSerializeHelper.serialize(values);

        try {
            // The device state is added after serialization as a nested object. If that fails, the
            // error is printed and the report is returned without it.
            if (mState != null) {
                jsonObject.put(ApiField.DEVICE_ENV, mState.toJson());
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A JSONException is printed and the report filled so far is returned. Any other exception
     * makes the method return null.
     */
    public static Crash desiarialize(final JSONObject jsonObject) {
        final Crash message = new Crash();

        try {
            message.mAccessToken = JSONSerializeHelper.getString(jsonObject, ApiField.ACCESS_TOKEN);
            message.mApiKey = JSONSerializeHelper.getString(jsonObject, ApiField.API_KEY);
            final String log = JSONSerializeHelper.getString(jsonObject, ApiField.LOG);
            if (!TextUtils.isEmpty(log)) {
                Base64.decode(log, Base64.DEFAULT);
                message.mExceptionStackTrace = new String(Base64.decode(log, Base64.DEFAULT));
            }
            message.mAppId = JSONSerializeHelper.getString(jsonObject, ApiField.APP_ID);
            message.mRid = JSONSerializeHelper.getLong(jsonObject, ApiField.REQUIREMENT_ID);
            message.mCreatedAt = JSONSerializeHelper.getLong(jsonObject, ApiField.ACTION_TIME);

            final JSONObject jsonStateObj = JSONSerializeHelper.getJSONObject(jsonObject, ApiField.DEVICE_ENV);
            if (jsonStateObj != null) {
                final DeviceEnvironment state = DeviceEnvironment.desiarialize(jsonStateObj);
                message.mState = state;
            }

            // Each extra entry is read with getString, so every value comes back as a string: a
            // stored number 5 becomes "5".
            final JSONObject jsonExtraDataObject = JSONSerializeHelper.getJSONObject(jsonObject, ApiField.EXTRA);
            if (jsonExtraDataObject != null) {
                final Iterator<String> keys = jsonExtraDataObject.keys();
                message.mExtraDataMap = new ExtraDataMap();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    final String value = jsonExtraDataObject.getString(key);
                    message.mExtraDataMap.add(key, value);
                }
            }

        } catch (final JSONException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            return null;
        }
        return message;
    }

    public void setExtraDataMap(final ExtraDataMap extraDataMap) {
        mExtraDataMap = extraDataMap;
    }
}
