/*
 * Stand-in for the platform SDK's ads wall web view (no registry serves it): only its close
 * callback is used.
 */
package com.talnora.web.ads.inter;

public interface EfunAdsWeb {

	interface CloseCallBack {

		void webViewClosed();
	}
}
