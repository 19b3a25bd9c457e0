/*
 * Answers a request with the mail and phone bound to an account.
 */
package com.talnora.os.callback;

public interface CheckBindEmailPhoneCallback extends EfunUiRequestCallback {

	void onFinish(String email, String phone);
}
