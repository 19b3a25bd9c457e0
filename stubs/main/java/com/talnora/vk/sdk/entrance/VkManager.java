/*
 * Stand-in for the VK sign-in service (not rebuilt): signs in at once as the account that belongs
 * to this device, and answers success.
 */
package com.talnora.vk.sdk.entrance;

import android.app.Activity;

import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.vk.sdk.callback.VkLoginCallback;

public class VkManager {

	private static VkManager instance;

	public static VkManager getInstance() {
		if (instance == null) {
			instance = new VkManager();
		}
		return instance;
	}

	public void vkLogin(Activity activity, VkLoginCallback callback) {
		callback.loginCallback("vk-" + EfunLocalUtil.getLocalMacAddress(activity));
	}
}
