/*
 * Runs the game's single activity, builds the platform bridge with SdkBase.createSdk in onCreate
 * and forwards every later lifecycle step, new intent and activity result to it. The static
 * instance and sdk are set only in onCreate, so getContext, which ResUtils reads, and getSdk
 * return null before the first onCreate. onLoginSuccess, onGetConfig, onLogoutSuccess and
 * onShareSuccess are where results reach the game; each logs one line and appends it to the
 * TextView that fills the screen.
 */
package com.brivinix.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.brivinix.sdk.SdkBase;

/**
 * The game's activity. The game engine is a host that is not rebuilt here: what it would receive
 * from the platform bridge is shown as lines on one TextView, the game screen, and logged; its
 * calls into the bridge go through getSdk().
 */
public class dfh3Activity extends Activity {

	private static dfh3Activity instance;
	private static SdkBase sdk;
	private TextView gameScreen;

	public static Context getContext() {
		return instance;
	}

	public static SdkBase getSdk() {
		return sdk;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the bridge is built, so getContext already returns this activity while
		// sdk.onCreate runs.
		instance = this;
		gameScreen = new TextView(this);
		setContentView(gameScreen);
		// Each onCreate replaces the static bridge, and every lifecycle override below calls it,
		// so none of them may run before onCreate.
		sdk = SdkBase.createSdk();
		sdk.onCreate(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		sdk.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		sdk.onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sdk.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sdk.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		sdk.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sdk.onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		sdk.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		sdk.onActivityResult(this, requestCode, resultCode, data);
	}

	public void exitGame() {
		finish();
	}

	public void onLoginSuccess(String loginStr) {
		showOnGameScreen("onLoginSuccess", loginStr);
	}

	public void onGetConfig(String configStr) {
		showOnGameScreen("onGetConfig", configStr);
	}

	public void onLogoutSuccess() {
		showOnGameScreen("onLogoutSuccess", "");
	}

	public void onShareSuccess(String shareStr) {
		showOnGameScreen("onShareSuccess", shareStr);
	}

	private void showOnGameScreen(String call, String value) {
		String line = call + ": " + value;
		Log.i("dfh3Activity", line);
		// gameScreen exists only after onCreate, so a result that arrives earlier throws
		// NullPointerException here.
		gameScreen.append(line + "\n");
	}
}
