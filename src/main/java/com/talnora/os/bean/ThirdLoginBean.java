package com.talnora.os.bean;

/**
 * A third-party login button: its type ("google", "fb", "twitter", "vk") and its place in the row,
 * sorted ascending by order.
 */
public class ThirdLoginBean implements Comparable<ThirdLoginBean> {

	private String loginType;
	private Integer order;

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	@Override
	public int compareTo(ThirdLoginBean another) {
		return order.compareTo(another.order);
	}
}
