/*
 * Reads a response's status field, yielding 0 if it is absent or unreadable.
 */
package com.lordavo.chuanggeunion.api;

import org.json.JSONObject;

public class ApiParser {

	public static int parseStatus(JSONObject json)
	{
		return JsonParser.getInt(json, "status");
	}
}
