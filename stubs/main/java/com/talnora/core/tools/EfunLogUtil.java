/*
 * Stand-in for the platform SDK's EfunLogUtil (no registry serves it): the SDK's log, tag "efun".
 */
package com.talnora.core.tools;

import android.util.Log;

public class EfunLogUtil {

	private static boolean debug;
	private static int logLevel = Log.INFO;

	public static void enableDebug(boolean enable) {
		debug = enable;
	}

	public static void enableLogLevel(int level) {
		logLevel = level;
	}

	/** Only with debug on. */
	public static void logI(String msg) {
		if (debug && logLevel <= Log.INFO) {
			Log.i("efun", msg);
		}
	}

	public static void logE(String msg) {
		if (logLevel <= Log.ERROR) {
			Log.e("efun", msg);
		}
	}
}
