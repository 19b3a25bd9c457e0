/*
 * Stand-in for the platform SDK's EfunChangePwdWithCodeCmd (no registry serves it): sets a new password with a code sent by mail or phone.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunChangePwdWithCodeCmd extends EfunCommand {

	public EfunChangePwdWithCodeCmd(Context context, String userName, String type, String newPassword, String vercode) {
		super(context, "change_pwd_with_code", "userName", userName, "type", type, "newPassword", newPassword, "vercode", vercode);
	}
}
