/*
 * Stand-in for the platform SDK's EfunGetVerificationCodeCmd (no registry serves it): sends a code to the mail that an account binds.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunGetVerificationCodeCmd extends EfunCommand {

	public EfunGetVerificationCodeCmd(Context context, String userName, String password, String phone, String email, boolean bind) {
		super(context, "email_code", "userName", userName, "password", password, "phone", phone, "email", email, "bind", String.valueOf(bind));
	}
}
