/*
 * Stand-in for the platform SDK's EfunUserLoginCmd (no registry serves it): logs in an account or a phone ("code-phone").
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunUserLoginCmd extends EfunCommand {

	public EfunUserLoginCmd(Context context, String userName, String password, String advertisersName, String partnerName) {
		super(context, "user_login", "userName", userName, "password", password, "advertisersName", advertisersName, "partnerName", partnerName);
	}
}
