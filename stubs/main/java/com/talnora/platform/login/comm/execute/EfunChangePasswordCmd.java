/*
 * Stand-in for the platform SDK's EfunChangePasswordCmd (no registry serves it): changes an account's password.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunChangePasswordCmd extends EfunCommand {

	public EfunChangePasswordCmd(Context context, String userName, String password, String newPassword) {
		super(context, "change_password", "userName", userName, "password", password, "newPassword", newPassword);
	}
}
