package com.lordavo.chuanggeunion.api;

import java.util.Map;

/**
 * Listener passed to each IApiManager call. The response arrives as Object, so callers cast it to
 * the expected bean.
 */
public interface IApiListener {

	public void onSuccess(Map requestParam, Object response);

	public void onFail(Map requestParam, ApiException apiException);
}
