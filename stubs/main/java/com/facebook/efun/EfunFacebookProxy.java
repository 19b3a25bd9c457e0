/*
 * Stand-in for the Facebook sign-in service (not rebuilt): signs in at once as the account that
 * belongs to this device, and answers success.
 */
package com.facebook.efun;

import android.app.Activity;

import com.talnora.core.tools.EfunLocalUtil;

public class EfunFacebookProxy {

	public void fbLogin(Activity activity, EfunFbLoginCallBack callBack) {
		callBack.onSuccess(new User("fb-" + EfunLocalUtil.getLocalMacAddress(activity)));
	}

	public void requestBusinessId(Activity activity, EfunFbBusinessIdCallBack callBack) {
		callBack.onSuccess("business-" + EfunLocalUtil.getLocalMacAddress(activity));
	}

	public static class User {

		private final String userId;

		User(String userId) {
			this.userId = userId;
		}

		public String getUserId() {
			return userId;
		}
	}

	public interface EfunFbLoginCallBack {

		void onSuccess(User user);

		void onError(String error);

		void onCancel();
	}

	public interface EfunFbBusinessIdCallBack {

		void onSuccess(String businessId);

		void onError();
	}
}
