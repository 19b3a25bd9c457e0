/*
 * Stand-in for the platform SDK's EfunResConfiguration (no registry serves it): the SDK's
 * configuration, read from the app's string resources.
 */
package com.talnora.core.res;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;

public class EfunResConfiguration {

	public static String getLoginPreferredUrl(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunLoginPreferredUrl");
	}

	public static String getLoginSpareUrl(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunLoginSpareUrl");
	}

	public static String getApplicationId(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunFBApplicationId");
	}

	/** The language that EfunSDK.efunSetLanguage stored, else the resource default. */
	public static String getSDKLanguage(Context context) {
		String language = EfunDatabase.getSimpleString(context, "Efun.db", "sdk_language");
		return TextUtils.isEmpty(language) ? EfunResourceUtil.findStringByName(context, "efunLanguage") : language;
	}
}
