/*
 * Stand-in for the platform SDK's EfunForgetPasswordCmd (no registry serves it): asks for a forgotten password by phone code or by mail.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunForgetPasswordCmd extends EfunCommand {

	public EfunForgetPasswordCmd(Context context, String userName, String email, String phone, String vercode) {
		super(context, "forget_password", "userName", userName, "email", email, "phone", phone, "vercode", vercode);
	}

	public EfunForgetPasswordCmd(Context context, String userName, String email) {
		super(context, "forget_password", "userName", userName, "email", email);
	}
}
