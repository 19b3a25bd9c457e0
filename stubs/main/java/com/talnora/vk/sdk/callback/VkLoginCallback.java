/*
 * Stand-in for the VK sign-in service's callback (not rebuilt).
 */
package com.talnora.vk.sdk.callback;

public interface VkLoginCallback {

	void loginCallback(String uid);
}
