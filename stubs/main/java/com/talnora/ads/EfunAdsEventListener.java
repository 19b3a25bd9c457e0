/*
 * Stand-in for the ads-tracking service (not rebuilt): the AdsEventListener that the string
 * efunEventListenerName names; it logs each event it is told of (tag "efun").
 */
package com.talnora.ads;

import android.content.Context;
import android.util.Log;

import com.talnora.os.control.AdsEventListener;

public class EfunAdsEventListener implements AdsEventListener {

	@Override
	public void loginEvent(Context context, int requestType) {
		Log.i("efun", "loginEvent " + requestType);
	}

	@Override
	public void registerEvent(Context context, int requestType) {
		Log.i("efun", "registerEvent " + requestType);
	}
}
