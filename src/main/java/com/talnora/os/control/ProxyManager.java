/*
 * Process-wide holder, created on the first getInstance call, for the state that LoginActivity and
 * the login requests share. LoginActivity.onCreate sets the sign-in proxies and the multi-window
 * flag, the game's login listener is stored here, and the device bind check leaves its result
 * here. Every field starts null or false and keeps the last value set until the next set, so a
 * later login activity overwrites the proxies of an earlier one.
 */
package com.talnora.os.control;

import com.ef.twitter.EfTwitterProxy;
import com.facebook.efun.EfunFacebookProxy;
import com.talnora.google.GoogleSignIn;
import com.talnora.os.bean.CheckMacBindCallbackParam;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/**
 * Holds what the login screens and requests share: the game's login listener, the sign-in proxies
 * of the login activity, its multi-window state and the device's bind state.
 */
public class ProxyManager {

	private static ProxyManager proxyManager;

	/**
	 * null until a bind check stores its result; AppTest resets it to null before each test and
	 * then waits for it to become non-null again.
	 */
	private CheckMacBindCallbackParam checkMacBindCallbackParam;
	/**
	 * Only LoginActivity.onCreate sets this, so a window change made after the activity is created
	 * is not reflected here.
	 */
	private boolean inMultiWindowMode;
	private GoogleSignIn googleSignIn;
	private EfunFacebookProxy efunFacebookProxy;
	private EfTwitterProxy efTwitterProxy;
	private OnEfunLoginListener efunLoginListener;

	public static ProxyManager getInstance() {
		if (proxyManager == null) {
			proxyManager = new ProxyManager();
		}
		return proxyManager;
	}

	public CheckMacBindCallbackParam getCheckMacBindCallbackParam() {
		return checkMacBindCallbackParam;
	}

	public void setCheckMacBindCallbackParam(CheckMacBindCallbackParam checkMacBindCallbackParam) {
		this.checkMacBindCallbackParam = checkMacBindCallbackParam;
	}

	public boolean isInMultiWindowMode() {
		return inMultiWindowMode;
	}

	public void setInMultiWindowMode(boolean inMultiWindowMode) {
		this.inMultiWindowMode = inMultiWindowMode;
	}

	public GoogleSignIn getGoogleSignIn() {
		return googleSignIn;
	}

	public void setGoogleSignIn(GoogleSignIn googleSignIn) {
		this.googleSignIn = googleSignIn;
	}

	public EfunFacebookProxy getEfunFacebookProxy() {
		return efunFacebookProxy;
	}

	public void setEfunFacebookProxy(EfunFacebookProxy efunFacebookProxy) {
		this.efunFacebookProxy = efunFacebookProxy;
	}

	public EfTwitterProxy getEfTwitterProxy() {
		return efTwitterProxy;
	}

	public void setEfTwitterProxy(EfTwitterProxy efTwitterProxy) {
		this.efTwitterProxy = efTwitterProxy;
	}

	public OnEfunLoginListener getEfunLoginListener() {
		return efunLoginListener;
	}

	public void setEfunLoginListener(OnEfunLoginListener efunLoginListener) {
		this.efunLoginListener = efunLoginListener;
	}
}
