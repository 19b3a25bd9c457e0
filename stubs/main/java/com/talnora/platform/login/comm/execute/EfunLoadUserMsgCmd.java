/*
 * Stand-in for the platform SDK's EfunLoadUserMsgCmd (no registry serves it): reads an account's mail and phone.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunLoadUserMsgCmd extends EfunCommand {

	public EfunLoadUserMsgCmd(Context context, String userName) {
		super(context, "load_user_msg", "userName", userName);
	}
}
