/*
 * Stand-in for the platform SDK's EfunPlatformEntity (no registry serves it): a status report
 * (1 role shown, 3 logout, 4 stop, 5 resume, 6 exit) with the role it concerns.
 */
package com.talnora.sdk.entrance.entity;

/**
 * Holds a status code and role fields that setters fill in, readable only through toString.
 */
public class EfunPlatformEntity {

	private int platformStatu;
	private String creditId;
	private String remark;
	private String roleId;
	private String roleLevel;
	private String roleName;
	private String serverCode;
	private String userId;

	public EfunPlatformEntity(int platformStatu) {
		this.platformStatu = platformStatu;
	}

	public void setPlatformStatu(int platformStatu) {
		this.platformStatu = platformStatu;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "statu=" + platformStatu + " creditId=" + creditId + " remark=" + remark + " roleId=" + roleId
				+ " roleLevel=" + roleLevel + " roleName=" + roleName + " serverCode=" + serverCode + " userId=" + userId;
	}
}
