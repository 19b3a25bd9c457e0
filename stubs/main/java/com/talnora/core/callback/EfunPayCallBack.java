/*
 * Stand-in for the platform SDK's EfunPayCallBack (no registry serves it).
 */
package com.talnora.core.callback;

import android.os.Bundle;

public interface EfunPayCallBack {

	void onPaySuccess(Bundle status);

	void onPayFailure(Bundle status);
}
