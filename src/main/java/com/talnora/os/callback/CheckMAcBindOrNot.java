/*
 * Answers the device bind check: whether bound, and the account name.
 */
package com.talnora.os.callback;

public interface CheckMAcBindOrNot extends EfunUiRequestCallback {

	void onFinish(boolean hasBound, String userName);
}
