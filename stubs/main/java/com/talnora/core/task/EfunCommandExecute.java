/*
 * Stand-in for the platform SDK's EfunCommandExecute (no registry serves it): runs a command off
 * the main thread, with its message in a progress dialog when it is started from an Activity, and
 * calls back on the main thread.
 */
package com.talnora.core.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talnora.core.task.command.abstracts.EfunCommand;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EfunCommandExecute {

	private static EfunCommandExecute instance;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	public static synchronized EfunCommandExecute getInstance() {
		if (instance == null) {
			instance = new EfunCommandExecute();
		}
		return instance;
	}

	public void asynExecute(Context context, final EfunCommand command) {
		final ProgressDialog dialog;
		if (context instanceof Activity && !TextUtils.isEmpty(command.getCommandMsg())) {
			dialog = ProgressDialog.show(context, null, command.getCommandMsg());
		} else {
			dialog = null;
		}
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				command.execute();
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (dialog != null) {
							dialog.dismiss();
						}
						if (command.getCallback() != null) {
							command.getCallback().cmdCallBack(command);
						}
					}
				});
			}
		});
	}
}
