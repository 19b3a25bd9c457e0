/*
 * Stand-in for the platform SDK's EfunLoginEntity (no registry serves it).
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/**
 * Carries the login listener and a settable auto-login type.
 */
public class EfunLoginEntity {

	private final OnEfunLoginListener loginListener;
	private String autoLoginType;

	public EfunLoginEntity(OnEfunLoginListener loginListener) {
		this.loginListener = loginListener;
	}

	public OnEfunLoginListener getLoginListener() {
		return loginListener;
	}

	public void setAutoLoginType(String autoLoginType) {
		this.autoLoginType = autoLoginType;
	}
}
