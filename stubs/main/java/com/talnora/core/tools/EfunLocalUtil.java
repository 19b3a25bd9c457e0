/*
 * Stand-in for the platform SDK's EfunLocalUtil (no registry serves it). Android no longer gives
 * apps the real MAC address, so the device is told apart by its ANDROID_ID.
 */
package com.talnora.core.tools;

import android.content.Context;
import android.provider.Settings;

public class EfunLocalUtil {

	public static String getLocalMacAddress(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
