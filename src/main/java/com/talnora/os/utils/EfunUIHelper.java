/*
 * Wraps View.generateViewId, which returns an id no other generated view has.
 */
package com.talnora.os.utils;

import android.view.View;

public class EfunUIHelper {

	public static int generateViewId() {
		return View.generateViewId();
	}
}
