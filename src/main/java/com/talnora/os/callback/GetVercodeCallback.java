/*
 * Answers a verification-code request with whether it succeeded or failed.
 */
package com.talnora.os.callback;

public interface GetVercodeCallback extends EfunUiRequestCallback {

	void onFinish(boolean success);
}
