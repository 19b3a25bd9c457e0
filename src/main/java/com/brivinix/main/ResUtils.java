package com.brivinix.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * The device facts the game is given, read through dfh3Activity.getContext().
 */
public class ResUtils {

	public static void debug(String msg) {
		if (GameConfig.DEBUG) {
			Log.d("ResUtils", msg);
		}
	}

	/** "1" for a Chinese device, else "4": the two values setCurLanguageType accepts. */
	public static String getLanguageType() {
		String language = dfh3Activity.getContext().getResources().getConfiguration().locale.getLanguage();
		return "zh".equals(language) ? "1" : "4";
	}

	public static String getSimOperatorInfo() {
		TelephonyManager telephonyManager = (TelephonyManager) dfh3Activity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getSimOperatorName();
	}

	/** The active network's type name, e.g. "WIFI", or "" with none. */
	public static String getNetType() {
		ConnectivityManager connectivityManager = (ConnectivityManager) dfh3Activity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo == null ? "" : networkInfo.getTypeName();
	}

	/** Apps may no longer read the hardware serial: the device's ANDROID_ID stands for it. */
	public static String getSerialNumber() {
		return Settings.Secure.getString(dfh3Activity.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** Now, in seconds. */
	public static String getTime() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}
}
