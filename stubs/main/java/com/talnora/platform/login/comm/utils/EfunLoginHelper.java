/*
 * Stand-in for the platform SDK's EfunLoginHelper (no registry serves it): a login server answer,
 * {"code","message","userId","sign","timestamp"}, read into LoginParameters.
 */
package com.talnora.platform.login.comm.utils;

import android.text.TextUtils;

import com.talnora.platform.login.comm.bean.LoginParameters;

import org.json.JSONException;
import org.json.JSONObject;

public class EfunLoginHelper {

	/** null for an empty or unreadable answer. */
	public static LoginParameters StrToLoginParameters(String response) {
		if (TextUtils.isEmpty(response)) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(response);
			return new LoginParameters(json.optString("code"), json.optString("message"), json.optLong("userId"),
					json.optString("sign"), json.optLong("timestamp"));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The third-party login answer has the same form. */
	public static LoginParameters paresLoginResult(String response) {
		return StrToLoginParameters(response);
	}
}
