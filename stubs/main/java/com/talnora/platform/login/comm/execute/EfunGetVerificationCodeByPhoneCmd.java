/*
 * Stand-in for the platform SDK's EfunGetVerificationCodeByPhoneCmd (no registry serves it): sends a code to a phone ("code-phone").
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunGetVerificationCodeByPhoneCmd extends EfunCommand {

	public EfunGetVerificationCodeByPhoneCmd(Context context, String phone) {
		super(context, "phone_code", "phone", phone);
	}
}
