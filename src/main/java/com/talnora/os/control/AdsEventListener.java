package com.talnora.os.control;

import android.content.Context;

/**
 * Told of every finished login or register; RequestManager builds the implementation that the
 * string resource efunEventListenerName names.
 */
public interface AdsEventListener {

	void loginEvent(Context context, int requestType);

	void registerEvent(Context context, int requestType);
}
