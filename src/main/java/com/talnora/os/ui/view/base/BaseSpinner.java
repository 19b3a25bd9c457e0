package com.talnora.os.ui.view.base;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The framed country-code field of the phone form; phone login joins its text and the phone
 * number as "code-phone".
 */
public class BaseSpinner extends LinearLayout {

	private EditText etCountryCode;

	/**
	 * @param styleSign 8 or 9, as the callers pass by orientation; it does not change the look
	 */
	public BaseSpinner(Context context, int styleSign) {
		super(context);
		etCountryCode = BaseViewHelper.addFramedEditText(this);
		etCountryCode.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	public EditText getEtCountryCode() {
		return etCountryCode;
	}
}
