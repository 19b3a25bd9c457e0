package com.talnora.os.ui.view.base;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A framed single-line text field.
 */
public class BaseEditText extends LinearLayout {

	private EditText editText;

	/**
	 * @param styleSign 8 or 9, as the callers pass by orientation; it does not change the look
	 */
	public BaseEditText(Context context, int styleSign) {
		super(context);
		editText = BaseViewHelper.addFramedEditText(this);
	}

	public EditText getEditText() {
		return editText;
	}
}
