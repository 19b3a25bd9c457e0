/*
 * Answers an account-existence check with whether the account exists.
 */
package com.talnora.os.callback;

public interface CheckAccountCallbackExistence extends EfunUiRequestCallback {

	void onFinishCheck(boolean exists);
}
