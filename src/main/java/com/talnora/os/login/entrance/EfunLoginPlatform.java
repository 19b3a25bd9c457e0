/*
 * A lazily created singleton that saves a signed-in session in the Efun.db store through
 * EfunDatabase, with each of its five values stored under its own key.
 */
package com.talnora.os.login.entrance;

import android.content.Context;

import com.talnora.core.db.EfunDatabase;

/**
 * Keeps the signed-in session in Efun.db.
 */
public class EfunLoginPlatform {

	private static EfunLoginPlatform efunLoginPlatform;

	public static EfunLoginPlatform getInstance() {
		if (efunLoginPlatform == null) {
			efunLoginPlatform = new EfunLoginPlatform();
		}
		return efunLoginPlatform;
	}

	public void setLoginParams(Context context, String uid, String userName, String timestamp, String sign,
			String loginType) {
		// Five separate saves, so if one fails partway through, the keys written before it already
		// hold the new session's values.
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "platform_uid", uid);
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "platform_user_name", userName);
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "platform_timestamp", timestamp);
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "platform_sign", sign);
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "platform_login_type", loginType);
	}
}
