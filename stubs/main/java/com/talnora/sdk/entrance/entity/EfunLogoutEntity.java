/*
 * Stand-in for the platform SDK's EfunLogoutEntity (no registry serves it).
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.EfunLogoutListener;

public class EfunLogoutEntity {

	private final EfunLogoutListener logoutListener;

	public EfunLogoutEntity(EfunLogoutListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	public EfunLogoutListener getLogoutListener() {
		return logoutListener;
	}
}
