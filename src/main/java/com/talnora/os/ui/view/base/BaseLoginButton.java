package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A square image with a text under it.
 */
public class BaseLoginButton extends LinearLayout {

	private ImageView img;
	private TextView tv;

	public BaseLoginButton(Context context) {
		super(context);
		float textSize = BaseViewHelper.getTextSize(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		// Five text units, about a fifth of the shorter screen side, so three buttons and their
		// gaps fit in one row.
		int imgSize = (int) (textSize * 5);
		img = new ImageView(context);
		addView(img, new LinearLayout.LayoutParams(imgSize, imgSize));

		tv = new TextView(context);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.8f);
		tv.setTextColor(Color.DKGRAY);
		LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tvParam.topMargin = (int) (textSize * 0.3);
		addView(tv, tvParam);
	}

	public ImageView getImg() {
		return img;
	}

	public TextView getTv() {
		return tv;
	}
}
