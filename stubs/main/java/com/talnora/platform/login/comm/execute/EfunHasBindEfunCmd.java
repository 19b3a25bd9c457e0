/*
 * Stand-in for the platform SDK's EfunHasBindEfunCmd (no registry serves it): asks whether this
 * device's guest account is bound to an account.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;

public class EfunHasBindEfunCmd extends EfunCommand {

	public EfunHasBindEfunCmd(Context context, String partnerName, boolean upgrade) {
		super(context, "has_bind", "thirdPlateId", EfunLocalUtil.getLocalMacAddress(context), "partnerName", partnerName,
				"upgrade", String.valueOf(upgrade));
	}
}
