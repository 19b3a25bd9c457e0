package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon beside a text, centred. A bottom-bar button is underlined text without the icon; a
 * button with background is text without the icon on a solid colour that darkens when pressed.
 */
public class BaseButton extends LinearLayout {

	private ImageView iv;
	private TextView tv;

	public BaseButton(Context context, boolean isBottom, boolean hasBackground) {
		super(context);
		float textSize = BaseViewHelper.getTextSize(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);

		iv = new ImageView(context);
		LinearLayout.LayoutParams ivParam = new LinearLayout.LayoutParams(
				(int) textSize, (int) textSize);
		ivParam.rightMargin = (int) (textSize * 0.3);
		addView(iv, ivParam);

		tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.8f);
		tv.setTextColor(Color.DKGRAY);
		addView(tv);

		if (isBottom || hasBackground) {
			iv.setVisibility(GONE);
		}
		if (isBottom) {
			tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		}
		if (hasBackground) {
			StateListDrawable background = new StateListDrawable();
			background.addState(new int[] { android.R.attr.state_pressed },
					new ColorDrawable(0xFF004D40));
			background.addState(new int[] {}, new ColorDrawable(0xFF00796B));
			setBackground(background);
		}
	}

	public TextView getTv() {
		return tv;
	}

	public ImageView getIv() {
		return iv;
	}

	/**
	 * Sign 7 is the white text that reads on the filled background; any other sign is the plain
	 * dark text.
	 */
	public void setTextColorSign(int sign) {
		tv.setTextColor(sign == 7 ? Color.WHITE : Color.DKGRAY);
	}
}
