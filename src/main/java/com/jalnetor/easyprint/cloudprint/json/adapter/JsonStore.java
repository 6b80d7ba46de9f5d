package com.jalnetor.easyprint.cloudprint.json.adapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static holder: one JSON object shared by every caller until setJson replaces it.
 */
public class JsonStore {

	private static JSONObject json;

	public final static void setJson(JSONObject json) {
		JsonStore.json = json;
	}

	/**
	 * Getters return defaults when no object is set or the key is missing: null, -1, false, null.
	 */
	public final static String getString(String key) {
		try {
			if (json != null)
				return json.getString(key);
		} catch (JSONException e) {
			// missing or mistyped key: fall back to the default
		}
		return null;
	}

	public final static int getInt(String key) {
		try {
			if (json != null)
				return json.getInt(key);
		} catch (JSONException e) {
			// missing or mistyped key: fall back to the default
		}
		// A stored -1 cannot be told apart from a missing key.
		return -1;
	}

	public final static boolean getBoolean(String key) {
		try {
			if (json != null)
				return json.getBoolean(key);
		} catch (JSONException e) {
			// missing or mistyped key: fall back to the default
		}
		return false;
	}

	public final static JSONArray getJsonArray(String key) {
		try {
			if (json != null)
				return json.getJSONArray(key);
		} catch (JSONException e) {
			// missing or mistyped key: fall back to the default
		}
		return null;
	}

}
