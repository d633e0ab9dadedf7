/*
 * Contract for objects that render themselves as a JSONObject, letting JSONException reach the
 * caller.
 */
package com.sysabex.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

public interface IJsonSerializable {

	public JSONObject toJson() throws JSONException;
}
