package com.talnora.os.ui.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * Code shared by the base views, which extend different layout classes.
 */
class BaseViewHelper {

	/**
	 * The base text and spacing unit in px: a 24th of the shorter screen side, so it is the same
	 * in both orientations.
	 */
	static float getTextSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return Math.min(metrics.widthPixels, metrics.heightPixels) / 24f;
	}

	static boolean isPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/**
	 * Reads a text in the SDK's language, named like RequestManager names its texts.
	 */
	static String getString(Context context, String name) {
		return EfunResourceUtil.findStringByName(context,
				EfunResConfiguration.getSDKLanguage(context).toLowerCase() + "_" + name);
	}

	/**
	 * Adds a framed single-line EditText that fills the parent.
	 */
	static EditText addFramedEditText(LinearLayout parent) {
		Context context = parent.getContext();
		float textSize = getTextSize(context);

		GradientDrawable frame = new GradientDrawable();
		frame.setColor(Color.WHITE);
		frame.setStroke(Math.max(1, (int) (textSize * 0.1)), Color.GRAY);

		EditText editText = new EditText(context);
		editText.setSingleLine(true);
		editText.setBackground(frame);
		editText.setGravity(Gravity.CENTER_VERTICAL);
		editText.setPadding((int) (textSize * 0.5), 0, (int) (textSize * 0.5), 0);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		editText.setTextColor(Color.DKGRAY);
		parent.addView(editText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		return editText;
	}
}
