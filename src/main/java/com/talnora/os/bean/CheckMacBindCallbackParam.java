package com.talnora.os.bean;

/**
 * Whether this device's guest account is bound to an account, and to which.
 */
public class CheckMacBindCallbackParam {

	private boolean hasBound;
	private String userName;

	public boolean isHasBound() {
		return hasBound;
	}

	public void setHasBound(boolean hasBound) {
		this.hasBound = hasBound;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
