/*
 * Stand-in for the platform SDK's EfunShareEntity (no registry serves it): one share.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunShareCallback;

/**
 * Holds one share's fields; only the callback getter and toString read them back.
 */
public class EfunShareEntity {

	private final String linkUrl;
	private final String pictureUrl;
	private final String caption;
	private final String description;
	private final EfunShareCallback shareCallback;

	public EfunShareEntity(String linkUrl, String pictureUrl, String caption, String description,
			EfunShareCallback shareCallback) {
		this.linkUrl = linkUrl;
		this.pictureUrl = pictureUrl;
		this.caption = caption;
		this.description = description;
		this.shareCallback = shareCallback;
	}

	public EfunShareCallback getShareCallback() {
		return shareCallback;
	}

	@Override
	public String toString() {
		return "link=" + linkUrl + " picture=" + pictureUrl + " caption=" + caption + " description=" + description;
	}
}
