package com.talnora.os.utils;

public class Constants {

	/**
	 * Each array is {portrait width, landscape width, portrait height, landscape height}: a width is
	 * a fraction of the screen width, and a height a multiple of that width.
	 */
	public static class ViewSize {

		public static final float[] LOGO_INDEX = { 0.5f, 0.25f, 0.4f, 0.4f };

		public static final float[] BUTTON_PROBLEM = { 0.4f, 0.22f, 0.25f, 0.3f };

		// The line's thickness comes from mTextSize, so its height entries are not read.
		public static final float[] DIVIDE_LINE_HORIZONTAL = { 0.8f, 0.7f, 0.01f, 0.01f };

		public static final float[] BUTTON_FB_LOGIN = { 0.1f, 0.06f, 1f, 1f };

		public static final float[] BUTTON_PASSWORD_RETRIEVAL = { 0.8f, 0.5f, 0.15f, 0.14f };

		// In landscape the spinner and the phone field share a row about as wide as the password
		// field, all three 0.07 of the screen width high.
		public static final float[] SPINNER_COUNTRY_CODE = { 0.8f, 0.18f, 0.15f, 0.39f };

		public static final float[] INPUTVIEW_PHONE_NUMNER = { 0.8f, 0.305f, 0.15f, 0.23f };
	}
}
