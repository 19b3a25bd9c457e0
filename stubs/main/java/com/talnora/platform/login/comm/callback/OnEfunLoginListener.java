/*
 * Stand-in for the platform SDK's OnEfunLoginListener (no registry serves it).
 */
package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.LoginParameters;

public interface OnEfunLoginListener {

	void onFinishLoginProcess(LoginParameters parameters);
}
