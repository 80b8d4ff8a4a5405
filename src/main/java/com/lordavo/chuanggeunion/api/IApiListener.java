/*
 * Receives the result of an API call: the request parameters plus the response or an ApiException.
 */
package com.lordavo.chuanggeunion.api;

import java.util.Map;

public interface IApiListener {

	public void onSuccess(Map<String, String> requestParam, Object response);

	public void onFail(Map<String, String> requestParam, ApiException apiException);
}
