/*
 * Stand-in for the platform SDK's EfunBindEmailPhoneCmd (no registry serves it): binds a mail or phone to an account with the code sent there.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunBindEmailPhoneCmd extends EfunCommand {

	public EfunBindEmailPhoneCmd(Context context, String userName, String vercode, String phone, String email) {
		super(context, "bind_email_phone", "userName", userName, "vercode", vercode, "phone", phone, "email", email);
	}
}
