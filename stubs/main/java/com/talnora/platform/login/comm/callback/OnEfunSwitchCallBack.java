/*
 * Stand-in for the platform SDK's OnEfunSwitchCallBack (no registry serves it).
 */
package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.SwitchParameters;

public interface OnEfunSwitchCallBack {

	void switchCallBack(SwitchParameters parameters);
}
