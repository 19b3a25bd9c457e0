/*
 * Stand-in for the Google sign-in service (not rebuilt): signs in at once as the account that
 * belongs to this device, and answers success.
 */
package com.talnora.google;

import android.app.Activity;

import com.talnora.core.tools.EfunLocalUtil;

public class GoogleSignIn {

	private final Activity activity;

	public GoogleSignIn(Activity activity) {
		this.activity = activity;
	}

	public void startSignIn(GoogleSignInCallBack callBack) {
		String googleId = "google-" + EfunLocalUtil.getLocalMacAddress(activity);
		callBack.success(googleId, googleId, "");
	}

	public interface GoogleSignInCallBack {

		void success(String googleId, String name, String img);

		void failure();
	}
}
