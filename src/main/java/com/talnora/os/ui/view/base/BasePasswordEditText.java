package com.talnora.os.ui.view.base;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A framed password field.
 */
public class BasePasswordEditText extends LinearLayout {

	private EditText et;

	/**
	 * @param styleSign 8 or 9, as the callers pass by orientation; it does not change the look
	 */
	public BasePasswordEditText(Context context, int styleSign) {
		super(context);
		et = BaseViewHelper.addFramedEditText(this);
		// Set after the single-line setting, which would otherwise show the password.
		et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	public EditText getEt() {
		return et;
	}
}
