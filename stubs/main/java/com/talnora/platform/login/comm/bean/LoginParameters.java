/*
 * Stand-in for the platform SDK's LoginParameters (no registry serves it): a login server answer.
 */
package com.talnora.platform.login.comm.bean;

public class LoginParameters {

	private String code;
	private String message;
	private long userId;
	private String sign;
	private long timestamp;

	public LoginParameters() {
	}

	public LoginParameters(String code, String message, long userId, String sign, long timestamp) {
		this.code = code;
		this.message = message;
		this.userId = userId;
		this.sign = sign;
		this.timestamp = timestamp;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public long getUserId() {
		return userId;
	}

	public String getSign() {
		return sign;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
