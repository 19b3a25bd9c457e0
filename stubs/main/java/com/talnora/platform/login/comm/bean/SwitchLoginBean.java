/*
 * Stand-in for the platform SDK's SwitchLoginBean (no registry serves it): the server's "login"
 * switch, e.g. {"code":"1000","google":{"order":"1"},"phonelogin":{"order":"2"}}.
 */
package com.talnora.platform.login.comm.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchLoginBean {

	private final String rawdata;
	private JSONObject json = new JSONObject();

	public SwitchLoginBean(String rawdata) {
		this.rawdata = rawdata;
		try {
			json = new JSONObject(rawdata);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getCode() {
		return json.optString("code");
	}

	public String getGoogle() {
		return json.optString("google");
	}

	public String getFb() {
		return json.optString("fb");
	}

	public String getTwitter() {
		return json.optString("twitter");
	}

	public String getVk() {
		return json.optString("vk");
	}

	public String getRawdata() {
		return rawdata;
	}
}
