/*
 * Stand-in for the platform SDK's EfunGetCodeByLoginNameCmd (no registry serves it): sends a code to an account's mail or phone.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunGetCodeByLoginNameCmd extends EfunCommand {

	public EfunGetCodeByLoginNameCmd(Context context, String userName, String type) {
		super(context, "code_by_login_name", "userName", userName, "type", type);
	}
}
