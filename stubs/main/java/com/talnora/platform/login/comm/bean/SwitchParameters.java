/*
 * Stand-in for the platform SDK's SwitchParameters (no registry serves it).
 */
package com.talnora.platform.login.comm.bean;

public class SwitchParameters {

	private final SwitchLoginBean switchLoginBean;

	public SwitchParameters(SwitchLoginBean switchLoginBean) {
		this.switchLoginBean = switchLoginBean;
	}

	/** null when the server gave no login switch. */
	public SwitchLoginBean getSwitchLoginBean() {
		return switchLoginBean;
	}
}
