/*
 * Builds a phone-number login form in centerContainer. It adds, in order, a country-code spinner
 * with a phone-number field, then a password field, then a next button, each separated by half a
 * text size. The spinner and phone field stack vertically in portrait and sit side by side in
 * landscape. The getters hand back the inner EditText of each wrapper, so they need initView to
 * have run first. The footer holds a single help-center button.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talnora.os.ui.view.base.BaseButton;
import com.talnora.os.ui.view.base.BaseEditText;
import com.talnora.os.ui.view.base.BasePasswordEditText;
import com.talnora.os.ui.view.base.BaseRelativeLayout;
import com.talnora.os.ui.view.base.BaseSpinner;
import com.talnora.os.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class PhoneLoginView extends BaseRelativeLayout {

        private BaseSpinner spinner;
        private BaseEditText etPhoneNumber;
        private BasePasswordEditText etPassword;
        private BaseButton btnNext;

        public PhoneLoginView(Context context) {
                super(context);
        }

        @Override
        public void initView() {

                int btnWidth;
                int btnHeight;
                int etWidth;
                int etHeight;

                // The next button reuses the BUTTON_PROBLEM sizes and the password field uses
                // BUTTON_PASSWORD_RETRIEVAL. In both, the [index + 2] entry is a height-to-width
                // ratio applied to the computed width.
                btnWidth = (int) (mScreenWidth * Constants.ViewSize.BUTTON_PROBLEM[index]);

                btnHeight = (int) (btnWidth * Constants.ViewSize.BUTTON_PROBLEM[index + 2]);

                etWidth = (int) (mScreenWidth * Constants.ViewSize.BUTTON_PASSWORD_RETRIEVAL[index]);
                etHeight = (int) (etWidth * Constants.ViewSize.BUTTON_PASSWORD_RETRIEVAL[index + 2]);

                // Called first so the phone row sits above the password field in centerContainer.
                addVercodeAndPhoneNumber();

                if (isPortrait) {
                        // The second constructor argument depends on orientation, 9 in portrait
                        // and 8 in landscape. The spinner in addVercodeAndPhoneNumber uses the
                        // reverse pairing.
                        etPassword = new BasePasswordEditText(mContext, 9);
                } else {
                        etPassword = new BasePasswordEditText(mContext, 8);
                }
                etPassword.getEt().setHint(getString("hint_password"));
                LinearLayout.LayoutParams etPasswordParam = new LinearLayout.LayoutParams(etWidth, etHeight);
                etPasswordParam.topMargin = (int) (mTextSize * 0.5);
                centerContainer.addView(etPassword, etPasswordParam);

                btnNext = new BaseButton(mContext, false, true);
                btnNext.setTextColorSign(7);
                btnNext.getTv().setText(getString("btn_next"));

                LinearLayout.LayoutParams btnNextParam = new LinearLayout.LayoutParams(btnWidth, btnHeight);
                btnNextParam.topMargin = (int) (mTextSize * 0.5);
                centerContainer.addView(btnNext, btnNextParam);
        }

        /**
         * Adds one LinearLayout holding the spinner and phone field to centerContainer. Its
         * orientation and the phone field's margin are both picked by orientation, so the
         * half-text-size gap always falls between the two: above the field when stacked, to its
         * left when side by side.
         */
        private void addVercodeAndPhoneNumber(){
                int spinnerWidth;
                int spinnerHeight;
                int etPhoneNumberWidth;
                int etPhoneNumberHeight;

                spinnerWidth = (int) (mScreenWidth * Constants.ViewSize.SPINNER_COUNTRY_CODE[index]);
                spinnerHeight = (int) (spinnerWidth * Constants.ViewSize.SPINNER_COUNTRY_CODE[index + 2]);

                etPhoneNumberWidth = (int) (mScreenWidth * Constants.ViewSize.INPUTVIEW_PHONE_NUMNER[index]);
                etPhoneNumberHeight = (int) (etPhoneNumberWidth * Constants.ViewSize.INPUTVIEW_PHONE_NUMNER[index + 2]);
                LinearLayout vercodeAndPhoneLayout = new LinearLayout(mContext);
                // Wrap-content width sizes the row to its children. In landscape that is the
                // spinner plus the gap and phone field; in portrait it is the wider of the two.
                LinearLayout.LayoutParams vercodeAndPhoneLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                vercodeAndPhoneLayoutParam.topMargin = (int) (mTextSize * 0.5);
                centerContainer.addView(vercodeAndPhoneLayout, vercodeAndPhoneLayoutParam);

                LinearLayout.LayoutParams etPhoneNumberParam = new LinearLayout.LayoutParams(etPhoneNumberWidth, etPhoneNumberHeight);

                if (isPortrait) {
                        vercodeAndPhoneLayout.setOrientation(LinearLayout.VERTICAL);
                        etPhoneNumberParam.topMargin = (int) (mTextSize * 0.5);
                        spinner = new BaseSpinner(mContext, 8);
                } else {
                        vercodeAndPhoneLayout.setOrientation(LinearLayout.HORIZONTAL);
                        etPhoneNumberParam.leftMargin = (int) (mTextSize * 0.5);
                        spinner = new BaseSpinner(mContext, 9);
                }

                spinner.getEtCountryCode().setHint(getString("choice_area"));

                LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(spinnerWidth, spinnerHeight);

                vercodeAndPhoneLayout.addView(spinner, spinnerParam);

                etPhoneNumber = new BaseEditText(mContext, 9);
                // TYPE_CLASS_PHONE brings up the platform's phone-number keyboard for this field.
                etPhoneNumber.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
                etPhoneNumber.getEditText().setHint(getString("hint_phone_number"));
                vercodeAndPhoneLayout.addView(etPhoneNumber, etPhoneNumberParam);

        }

        public BaseSpinner getSpinner() {
                return spinner;
        }

        /**
         * Returns the wrapped EditText rather than the BaseEditText, so callers read the number
         * text directly.
         */
        public EditText getEtPhoneNumber() {
                return etPhoneNumber.getEditText();
        }

        public EditText getEtPassword() {
                return etPassword.getEt();
        }

        public BaseButton getBtnNext() {
                return btnNext;
        }

        @Override
        public List<BaseButton> getBottomBtnList() {
                // Each call returns a new list with one new button labelled "user_help_center".
                List<BaseButton> btnList = new ArrayList<BaseButton>();
                BaseButton btn = new BaseButton(mContext, true, false);
                btn.getTv().setText(getString("user_help_center"));
                btnList.add(btn);

                return btnList;
        }
}
