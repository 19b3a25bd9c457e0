/*
 * Answers a request for the device login's uid, passed to onFinish.
 */
package com.talnora.os.callback;

public interface GetMacLoginUidCallBack extends EfunUiRequestCallback {

	void onFinish(String uid);
}
