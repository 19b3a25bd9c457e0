/*
 * Stand-in for the platform SDK's entrance (no registry serves it). Login, language and logout
 * reach the login module (com.talnora.os) for real; the ads wall, tracking, platform status, share
 * and billing are services that are not rebuilt: each logs what it was given (tag "efun"). Billing
 * answers unpaid and share answers success.
 */
package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talnora.core.db.EfunDatabase;
import com.talnora.os.LoginActivity;
import com.talnora.os.control.ProxyManager;
import com.talnora.os.utils.EfunLoginUtils;
import com.talnora.platform.login.comm.utils.EfunSwitchHelper;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;

public class EfunSDK {

	private static EfunSDK instance;

	public static EfunSDK getInstance() {
		if (instance == null) {
			instance = new EfunSDK();
		}
		return instance;
	}

	private static void log(String msg) {
		Log.i("efun", msg);
	}

	/** Fetches the login switches before the login screen reads them. */
	public void initial(Activity activity) {
		log("initial");
		EfunLoginUtils.getInstance().initLoginSwitch(activity);
	}

	public void efunAdsWall(Activity activity, EfunAdsWallEntity entity) {
		log("efunAdsWall " + entity);
	}

	/** Opens the login screen once the login switch that initial asked for has called back. */
	public void efunLogin(final Activity activity, EfunLoginEntity entity) {
		ProxyManager.getInstance().setEfunLoginListener(entity.getLoginListener());
		EfunSwitchHelper.afterSwitch(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(activity, LoginActivity.class));
			}
		});
	}

	public void efunLogout(Activity activity, EfunLogoutEntity entity) {
		EfunDatabase.saveSimpleInteger(activity, "Efun.db", "login_status", 0);
		entity.getLogoutListener().afterLogout();
	}

	/** The language that EfunResConfiguration.getSDKLanguage returns from now on. */
	public void efunSetLanguage(Context context, String language) {
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "sdk_language", language);
	}

	public void efunPlatformByStatu(Activity activity, EfunPlatformEntity entity) {
		log("efunPlatformByStatu " + entity);
	}

	public void efunTrackingEvent(Activity activity, EfunTrackingEventEntity entity) {
		log("efunTrackingEvent " + entity);
	}

	/** The billing stand-in: the purchase is not paid. */
	public void efunPay(Activity activity, EfunPayEntity entity) {
		log("efunPay " + entity);
		entity.getPayCallBack().onPayFailure(new Bundle());
	}

	public void efunShare(Activity activity, EfunShareEntity entity) {
		log("efunShare " + entity);
		entity.getShareCallback().onShareSuccess(new Bundle());
	}

	public void onResume(Activity activity) {
		log("onResume");
	}

	public void onPause(Activity activity) {
		log("onPause");
	}

	public void onStop(Activity activity) {
		log("onStop");
	}

	public void onDestroy(Activity activity) {
		log("onDestroy");
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
	}
}
