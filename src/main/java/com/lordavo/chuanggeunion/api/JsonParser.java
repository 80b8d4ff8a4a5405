/*
 * Lenient accessors over org.json values: each getter catches every exception (missing key, wrong
 * type, null object) and returns a fallback instead of throwing. The fallback is null for strings,
 * arrays and objects, 0 for numbers and false for booleans, so callers cannot tell a missing key
 * from a real 0 or false.
 */
package com.lordavo.chuanggeunion.api;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParser {

	public static String getString(JSONObject jsonObject, String key) {
		String ret = null;
		try {
			ret = jsonObject.getString(key);
		} catch (Exception e) {
		}
		return ret;
	}

	public static float getFloat(JSONObject jsonObject, String key) {
		double ret = 0;
		try {
			ret = jsonObject.getDouble(key);
		} catch (Exception e) {
		}
		// Reads the value as a double and narrows it to float.
		return (float) ret;
	}

	public static double getDouble(JSONObject jsonObject, String key) {
		double ret = 0.0;
		try {
			ret = jsonObject.getDouble(key);
		} catch (Exception e) {
		}
		return ret;
	}

	public static int getInt(JSONObject jsonObject, String key) {
		int ret = 0;
		try {
			ret = jsonObject.getInt(key);
		} catch (Exception e) {
		}
		return ret;
	}

	public static long getLong(JSONObject jsonObject, String key) {
		long ret = 0;
		try {
			ret = jsonObject.getLong(key);
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Starts from defaultValue; if the int read fails, the value is read as a string and parsed,
	 * so "42" gives 42 and "abc" keeps defaultValue.
	 */
	public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
		int ret = defaultValue;
		try {
			ret = jsonObject.getInt(key);
		} catch (Exception e) {
			// fall back to parsing the value as a string
			try {
				String temp = getString(jsonObject, key);
				ret = Integer.valueOf(temp);
			} catch (Exception ex) {
			}
		}
		return ret;
	}

	public static boolean getBoolean(JSONObject jsonObject, String key) {
		boolean ret = false;
		try {
			ret = jsonObject.getBoolean(key);
		} catch (Exception e) {
		}
		return ret;
	}

	public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
		JSONArray ret = null;
		try {
			ret = jsonObject.getJSONArray(key);
		} catch (Exception e) {
		}
		return ret;
	}

	public static JSONObject getJSONObject(JSONObject jsonObject, String key) {
		JSONObject ret = null;
		try {
			// A present value that is not an object throws ClassCastException here, which is
			// caught, so the result is null.
			ret = (JSONObject) jsonObject.get(key);
		} catch (Exception e) {
		}
		return ret;
	}

	public static JSONObject getJSONObject(JSONArray jsonArray, int index) {
		JSONObject ret = null;
		try {
			// An out-of-range index or a non-object element gives null.
			ret = jsonArray.getJSONObject(index);
		} catch (Exception e) {
		}
		return ret;
	}
}
