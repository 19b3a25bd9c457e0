/*
 * Answers a password retrieval request, passing a password string to onFinish.
 */
package com.talnora.os.callback;

public interface PasswordRetrievalCallback extends EfunUiRequestCallback {

	void onFinish(String password);
}
