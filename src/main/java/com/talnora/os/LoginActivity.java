/*
 * Stores the sign-in proxies and multi-window state in ProxyManager, starts the device's bind
 * check and shows the index screen. Each index button sends a fixed request type to
 * RequestManager.requestEntrance with this activity and no callback. The phone screen sends its
 * country code, number and password as request 7. Back on the index screen sends request 30 and
 * closes the activity; back on any other screen returns to the index.
 */
package com.talnora.os;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.ef.twitter.EfTwitterProxy;
import com.facebook.efun.EfunFacebookProxy;
import com.talnora.google.GoogleSignIn;
import com.talnora.os.control.ProxyManager;
import com.talnora.os.control.RequestManager;
import com.talnora.os.ui.view.HelpCenterView;
import com.talnora.os.ui.view.IndexView;
import com.talnora.os.ui.view.PhoneLoginView;
import com.talnora.os.utils.EfunLoginUtils;

/**
 * Hosts the login screens and starts their requests; RequestManager finishes it once a login is
 * done. Buttons whose screens this module does not have stay without a listener.
 */
public class LoginActivity extends Activity {

	private View currentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ProxyManager proxyManager = ProxyManager.getInstance();
		// Read only here, so ProxyManager keeps the window state from the most recent create.
		proxyManager.setInMultiWindowMode(isInMultiWindowMode());
		proxyManager.setGoogleSignIn(new GoogleSignIn(this));
		proxyManager.setEfunFacebookProxy(new EfunFacebookProxy());
		proxyManager.setEfTwitterProxy(new EfTwitterProxy());
		EfunLoginUtils.getInstance().initMacBindStatus(this);
		showIndexView();
	}

	private void showIndexView() {
		IndexView indexView = new IndexView(this);
		// Each button's request type is fixed by this order, and RequestManager tells the logins
		// apart by that number alone.
		requestOnClick(indexView.getBtnMacLogin(), 1);
		requestOnClick(indexView.getBtnGoogle(), 2);
		requestOnClick(indexView.getBtnFb(), 3);
		requestOnClick(indexView.getBtnTwitter(), 4);
		requestOnClick(indexView.getBtnVk(), 5);
		if (indexView.getBtnPhoneLogin() != null) {
			indexView.getBtnPhoneLogin().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showPhoneLoginView();
				}
			});
		}
		// No null check here, unlike the other buttons, so IndexView must always supply this
		// button.
		indexView.getBtnProblem().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show(new HelpCenterView(LoginActivity.this));
			}
		});
		show(indexView);
	}

	private void showPhoneLoginView() {
		final PhoneLoginView phoneLoginView = new PhoneLoginView(this);
		phoneLoginView.getBtnNext().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: code 86 and number 12345 become "86-12345"; the password is sent as the
				// second value.
				String codePhone = phoneLoginView.getSpinner().getEtCountryCode().getText() + "-"
						+ phoneLoginView.getEtPhoneNumber().getText();
				request(7, new String[] { codePhone, phoneLoginView.getEtPassword().getText().toString() });
			}
		});
		show(phoneLoginView);
	}

	private void show(View view) {
		// onBackPressed picks its branch by the type of the view stored here.
		currentView = view;
		setContentView(view);
	}

	private void requestOnClick(View button, final int requestType) {
		if (button != null) {
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					request(requestType, null);
				}
			});
		}
	}

	/**
	 * values is null for the one-tap buttons; callback is always null, so no answer comes back to
	 * this activity through it.
	 */
	private void request(int requestType, String[] values) {
		RequestManager.getInstance().requestEntrance(this, requestType, values, null);
	}

	@Override
	public void onBackPressed() {
		if (currentView instanceof IndexView) {
			// Sent before finish, while this activity is still alive to be passed as the request's
			// context.
			request(30, null);
			finish();
		} else {
			showIndexView();
		}
	}

	/**
	 * Once storage is granted, runs again the request that asked for it: the guest login (30) or
	 * the bind check before login (33). The screens that ask with 31 and 32 are not in this module.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// An empty grantResults (a cancelled prompt) or a denial leaves everything as it is.
		if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		if (requestCode == 30) {
			// Permission code 30 reruns as request type 1, the type sent by the first index
			// button.
			request(1, null);
		} else if (requestCode == 33) {
			EfunLoginUtils.getInstance().initMacBindStatus(this);
		}
	}
}
