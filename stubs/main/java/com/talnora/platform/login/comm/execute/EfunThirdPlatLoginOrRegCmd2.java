/*
 * Stand-in for the platform SDK's EfunThirdPlatLoginOrRegCmd2 (no registry serves it): logs in, or registers, a guest (mac) or third-party id.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunThirdPlatLoginOrRegCmd2 extends EfunCommand {

	public EfunThirdPlatLoginOrRegCmd2(Context context, String thirdPlateId, String advertisersName, String partnerName, String platForm, String thirdPlate, String apps) {
		super(context, "third_login", "thirdPlateId", thirdPlateId, "advertisersName", advertisersName, "partnerName", partnerName, "platForm", platForm, "thirdPlate", thirdPlate, "apps", apps);
	}
}
