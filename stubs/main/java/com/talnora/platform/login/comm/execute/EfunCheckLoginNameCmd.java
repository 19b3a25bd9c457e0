/*
 * Stand-in for the platform SDK's EfunCheckLoginNameCmd (no registry serves it): asks whether an account exists.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunCheckLoginNameCmd extends EfunCommand {

	public EfunCheckLoginNameCmd(Context context, String userName) {
		super(context, "check_login_name", "userName", userName);
	}
}
