package com.talnora.os.ui.fragment;

import android.app.ProgressDialog;

/**
 * The login screens' shared progress dialog.
 */
public class BaseFragment {

	public static ProgressDialog dialog;
}
