/*
 * Stand-in for the platform SDK's EfunResourceUtil (no registry serves it): the app's resources
 * looked up by name.
 */
package com.talnora.core.tools;

import android.content.Context;

public class EfunResourceUtil {

	public static int findStringIdByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}

	/** "" when absent. */
	public static String findStringByName(Context context, String name) {
		int id = findStringIdByName(context, name);
		return id == 0 ? "" : context.getString(id);
	}

	/** 0 when absent. */
	public static int findDrawableIdByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
