package com.talnora.os.bean;

/**
 * The login server's answer about an account: its bound mail and phone.
 */
public class LoadUserMsgParam {

	private final String code;
	private final String message;
	private final String email;
	private final String phone;

	public LoadUserMsgParam(String code, String message, String email, String phone) {
		this.code = code;
		this.message = message;
		this.email = email;
		this.phone = phone;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}
}
