/*
 * Answers a device bind request, passing a password string to onFinish.
 */
package com.talnora.os.callback;

public interface MacBindCallback extends EfunUiRequestCallback {

	void onFinish(String password);
}
