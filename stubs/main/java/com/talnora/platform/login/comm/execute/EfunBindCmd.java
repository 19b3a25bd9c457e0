/*
 * Stand-in for the platform SDK's EfunBindCmd (no registry serves it): binds the device's guest account (thirdPlateId) to an account or a phone.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunBindCmd extends EfunCommand {

	public EfunBindCmd(Context context, String thirdPlateId, String userName, String password, String email, String thirdPlate, String platForm, String advertisersName, String partnerName, String phone, String vercode) {
		super(context, "bind", "thirdPlateId", thirdPlateId, "userName", userName, "password", password, "email", email, "thirdPlate", thirdPlate, "platForm", platForm, "advertisersName", advertisersName, "partnerName", partnerName, "phone", phone, "vercode", vercode);
	}
}
