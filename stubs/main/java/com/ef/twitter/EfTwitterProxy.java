/*
 * Stand-in for the Twitter sign-in service (not rebuilt): signs in at once as the account that
 * belongs to this device (a number made from its id), and answers success.
 */
package com.ef.twitter;

import android.app.Activity;

import com.talnora.core.tools.EfunLocalUtil;

public class EfTwitterProxy {

	public void loginWithTwitter(Activity activity, TwitterCallback callback) {
		callback.success(new User(String.valueOf(EfunLocalUtil.getLocalMacAddress(activity)).hashCode() & 0xffffffffL));
	}

	public interface TwitterCallback {

		void success(User user);

		void failure(String exception);
	}
}
