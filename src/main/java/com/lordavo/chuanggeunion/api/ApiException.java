package com.lordavo.chuanggeunion.api;

/**
 * A failed API call. code is -1 when the server can't be reached, -2 when its answer can't be
 * parsed, -3 for any other error, and otherwise the status the server answered; errMsg is the
 * server's msg, shown to the user in place of the message when it is not empty.
 */
public class ApiException extends Exception {

	private int code;
	private String errMsg;

	public ApiException(String message, int code) {
		super(message);
		this.code = code;
	}

	public ApiException(String message, int status, String errMsg) {
		this(message, status);
		this.errMsg = errMsg;
	}

	public int getCode() {
		return code;
	}

	public String getErrMsg() {
		return errMsg;
	}
}
