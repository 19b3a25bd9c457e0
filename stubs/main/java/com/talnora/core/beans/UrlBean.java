/*
 * Stand-in for the platform SDK's UrlBean (no registry serves it): the login server's dynamic URLs.
 */
package com.talnora.core.beans;

public class UrlBean {

	private final String efunLoginPreferredUrl;
	private final String efunLoginSpareUrl;

	public UrlBean(String efunLoginPreferredUrl, String efunLoginSpareUrl) {
		this.efunLoginPreferredUrl = efunLoginPreferredUrl;
		this.efunLoginSpareUrl = efunLoginSpareUrl;
	}

	public String getEfunLoginPreferredUrl() {
		return efunLoginPreferredUrl;
	}

	public String getEfunLoginSpareUrl() {
		return efunLoginSpareUrl;
	}
}
