/*
 * Stand-in for the platform SDK's EfunAdsWallEntity (no registry serves it).
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.web.ads.inter.EfunAdsWeb;

public class EfunAdsWallEntity {

	private final boolean callBeforeLogin;
	private final float beforeLoginRatio;
	private final float afterLoginRatio;

	private EfunAdsWallEntity(boolean callBeforeLogin, float beforeLoginRatio, float afterLoginRatio) {
		this.callBeforeLogin = callBeforeLogin;
		this.beforeLoginRatio = beforeLoginRatio;
		this.afterLoginRatio = afterLoginRatio;
	}

	/** The ads wall stand-in shows nothing, so closeCallBack is never called. */
	public static EfunAdsWallEntity getAdsWallDefault(boolean callBeforeLogin, float beforeLoginRatio,
			float afterLoginRatio, EfunAdsWeb.CloseCallBack closeCallBack) {
		return new EfunAdsWallEntity(callBeforeLogin, beforeLoginRatio, afterLoginRatio);
	}

	@Override
	public String toString() {
		return "callBeforeLogin=" + callBeforeLogin + " beforeLoginRatio=" + beforeLoginRatio + " afterLoginRatio="
				+ afterLoginRatio;
	}
}
