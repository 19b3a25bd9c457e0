/*
 * Stand-in for the platform SDK's EfunLogoutListener (no registry serves it).
 */
package com.talnora.platform.login.comm.callback;

public interface EfunLogoutListener {

	void afterLogout();
}
