/*
 * Answers a bind-email request once done, with no result value.
 */
package com.talnora.os.callback;

public interface BindEmailCallback extends EfunUiRequestCallback {

	void onFinish();
}
