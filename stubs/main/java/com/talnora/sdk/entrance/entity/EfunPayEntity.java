/*
 * Stand-in for the platform SDK's EfunPayEntity (no registry serves it): one purchase.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunPayCallBack;

/**
 * Holds one purchase's fields, which only the callback getter and toString read back.
 */
public class EfunPayEntity {

	private final String payType;
	private final String userId;
	private final String serverCode;
	private final String roleId;
	private final String roleName;
	private final String roleLevel;
	private final String remark;
	private final String productId;
	private final EfunPayCallBack payCallBack;

	public EfunPayEntity(String payType, String userId, String serverCode, String roleId, String roleName,
			String roleLevel, String remark, String productId, EfunPayCallBack payCallBack) {
		this.payType = payType;
		this.userId = userId;
		this.serverCode = serverCode;
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.remark = remark;
		this.productId = productId;
		this.payCallBack = payCallBack;
	}

	public EfunPayCallBack getPayCallBack() {
		return payCallBack;
	}

	@Override
	public String toString() {
		return "payType=" + payType + " userId=" + userId + " serverCode=" + serverCode + " roleId=" + roleId
				+ " roleName=" + roleName + " roleLevel=" + roleLevel + " remark=" + remark + " productId=" + productId;
	}
}
