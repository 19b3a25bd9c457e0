/*
 * Stand-in for the platform SDK's EfunUserRegisterCmd (no registry serves it): registers an account with the captcha, or a phone with its code.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunUserRegisterCmd extends EfunCommand {

	public EfunUserRegisterCmd(Context context, String userName, String password, String email, String advertisersName, String partnerName, String platForm, String vercode) {
		super(context, "user_register", "userName", userName, "password", password, "email", email, "advertisersName", advertisersName, "partnerName", partnerName, "platForm", platForm, "vercode", vercode);
	}

	public EfunUserRegisterCmd(Context context, String userName, String password, String email, String advertisersName, String partnerName, String platForm, String phone, String vercode) {
		super(context, "user_register", "userName", userName, "password", password, "email", email, "advertisersName", advertisersName, "partnerName", partnerName, "platForm", platForm, "phone", phone, "vercode", vercode);
	}
}
