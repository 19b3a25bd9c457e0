/*
 * Stand-in for the platform SDK's EfunGetVerCodeCmd (no registry serves it): fetches a new captcha
 * image (PNG) from the login server named in the resources.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunGetVerCodeCmd extends EfunCommand {

	public EfunGetVerCodeCmd(Context context) {
		super(context, "captcha");
		setPreferredUrl(EfunResConfiguration.getLoginPreferredUrl(context));
		setSparedUrl(EfunResConfiguration.getLoginSpareUrl(context));
	}
}
