package com.talnora.os.callback;

import android.graphics.Bitmap;

public interface RegisterCallback extends EfunUiRequestCallback {

	void onSuccess(String userName, String password);

	/** A new captcha, after a wrong or missing one. */
	void onFail(Bitmap verCodeBitmap);
}
