/*
 * Stand-in for the platform SDK's EfunCommand (no registry serves it): one request to the login
 * server. Its values are posted as a form to the preferred URL plus the command's path and, when
 * that cannot be reached, to the spare one. The response stays null when neither answers.
 */
package com.talnora.core.task.command.abstracts;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.tools.EfunLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class EfunCommand {

	private final String path;
	private final Uri.Builder form = new Uri.Builder();
	private String commandMsg;
	private String preferredUrl;
	private String sparedUrl;
	private EfunCommandCallBack callback;
	private byte[] rawResponseData;

	/** namesAndValues: name, value, name, value, ... */
	protected EfunCommand(Context context, String path, String... namesAndValues) {
		this.path = path;
		for (int i = 0; i < namesAndValues.length; i += 2) {
			form.appendQueryParameter(namesAndValues[i], namesAndValues[i + 1]);
		}
	}

	/** Blocking: run off the main thread (EfunCommandExecute does). */
	public void execute() {
		for (String url : new String[] { preferredUrl, sparedUrl }) {
			if (TextUtils.isEmpty(url)) {
				continue;
			}
			try {
				rawResponseData = post(url + path);
				return;
			} catch (IOException e) {
				EfunLogUtil.logE(path + " failed at " + url + ": " + e);
			}
		}
	}

	private byte[] post(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(10000);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(String.valueOf(form.build().getEncodedQuery()).getBytes("UTF-8"));
		}
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				data.write(buffer, 0, n);
			}
			return data.toByteArray();
		} finally {
			connection.disconnect();
		}
	}

	/** null when no server answered. */
	public String getResponse() {
		return rawResponseData == null ? null : new String(rawResponseData, java.nio.charset.Charset.forName("UTF-8"));
	}

	/** null when no server answered. */
	public byte[] getRawResponseData() {
		return rawResponseData;
	}

	public String getCommandMsg() {
		return commandMsg;
	}

	public void setCommandMsg(String commandMsg) {
		this.commandMsg = commandMsg;
	}

	public void setLanguage(String language) {
		form.appendQueryParameter("language", language);
	}

	public void setPreferredUrl(String preferredUrl) {
		this.preferredUrl = preferredUrl;
	}

	public void setSparedUrl(String sparedUrl) {
		this.sparedUrl = sparedUrl;
	}

	public EfunCommandCallBack getCallback() {
		return callback;
	}

	public void setCallback(EfunCommandCallBack callback) {
		this.callback = callback;
	}
}
