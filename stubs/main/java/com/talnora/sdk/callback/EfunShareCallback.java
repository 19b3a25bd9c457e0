/*
 * Stand-in for the platform SDK's EfunShareCallback (no registry serves it).
 */
package com.talnora.sdk.callback;

import android.os.Bundle;

public interface EfunShareCallback {

	void onShareSuccess(Bundle status);

	void onShareFail(Bundle status);
}
