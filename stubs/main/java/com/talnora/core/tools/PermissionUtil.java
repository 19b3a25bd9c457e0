/*
 * Stand-in for the platform SDK's PermissionUtil (no registry serves it).
 */
package com.talnora.core.tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtil {

	/**
	 * true when storage may be written; else asks for it with requestCode (the answer reaches the
	 * activity's onRequestPermissionsResult) and returns false.
	 */
	public static boolean requestPermissions_STORAGE(Activity activity, int requestCode) {
		if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		activity.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestCode);
		return false;
	}
}
