/*
 * Stand-in for the platform SDK's EfunSwitchHelper (no registry serves it): asks the login server
 * for the switches of the given type names, caches the answer in Efun.db under each name (the
 * answer is {"login": {...}}, read back by EfunLoginUtils.getLoginBean) and calls back. What is
 * handed to afterSwitch waits until the latest switch request has called back.
 */
package com.talnora.platform.login.comm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.platform.login.comm.bean.SwitchLoginBean;
import com.talnora.platform.login.comm.bean.SwitchParameters;
import com.talnora.platform.login.comm.callback.OnEfunSwitchCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EfunSwitchHelper {

	private static EfunCommand unanswered;
	private static final List<Runnable> waiting = new ArrayList<Runnable>();

	/** Runs then now, or once the switch request not yet answered has called back. */
	public static void afterSwitch(Runnable then) {
		if (unanswered == null) {
			then.run();
		} else {
			waiting.add(then);
		}
	}

	public static void switchInitByTypeNames(final Context context, final String typeNames, final OnEfunSwitchCallBack callBack) {
		EfunCommand command = new EfunCommand(context, "switch", "typeNames", typeNames) {
		};
		command.setPreferredUrl(EfunResConfiguration.getLoginPreferredUrl(context));
		command.setSparedUrl(EfunResConfiguration.getLoginSpareUrl(context));
		command.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				SwitchLoginBean loginBean = null;
				String response = command.getResponse();
				if (!TextUtils.isEmpty(response)) {
					try {
						String login = new JSONObject(response).optString(typeNames);
						if (!TextUtils.isEmpty(login)) {
							EfunDatabase.saveSimpleInfo(context, "Efun.db", typeNames, response);
							loginBean = new SwitchLoginBean(login);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				callBack.switchCallBack(new SwitchParameters(loginBean));
				if (unanswered == command) {
					unanswered = null;
					for (Runnable then : waiting) {
						then.run();
					}
					waiting.clear();
				}
			}
		});
		unanswered = command;
		EfunCommandExecute.getInstance().asynExecute(context, command);
	}
}
