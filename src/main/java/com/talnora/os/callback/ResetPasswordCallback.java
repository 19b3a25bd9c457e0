/*
 * Answers a password reset request, passing the new password to onFinish.
 */
package com.talnora.os.callback;

public interface ResetPasswordCallback extends EfunUiRequestCallback {

	void onFinish(String newPassword);
}
