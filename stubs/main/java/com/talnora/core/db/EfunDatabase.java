/*
 * Stand-in for the platform SDK's EfunDatabase (no registry serves it): simple values kept in the
 * SharedPreferences named by the db argument.
 */
package com.talnora.core.db;

import android.content.Context;
import android.content.SharedPreferences;

public class EfunDatabase {

	private static SharedPreferences preferences(Context context, String db) {
		return context.getSharedPreferences(db, Context.MODE_PRIVATE);
	}

	/** "" when absent. */
	public static String getSimpleString(Context context, String db, String key) {
		return preferences(context, db).getString(key, "");
	}

	/** 0 when absent. */
	public static int getSimpleInteger(Context context, String db, String key) {
		return preferences(context, db).getInt(key, 0);
	}

	public static void saveSimpleInteger(Context context, String db, String key, int value) {
		preferences(context, db).edit().putInt(key, value).commit();
	}

	public static void saveSimpleInfo(Context context, String db, String key, String value) {
		preferences(context, db).edit().putString(key, value).commit();
	}
}
