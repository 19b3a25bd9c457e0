/*
 * Helpers for the login module that read an integer resource by name, parse the server's user-info
 * JSON into LoadUserMsgParam and store account or phone credentials in Efun.db. The credentials
 * are encrypted with DES and then Base64-encoded. The two save methods differ only in the key
 * names they pass to saveByEfunDES, which matches keys to values by position.
 */
package com.talnora.os.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.talnora.core.db.EfunDatabase;
import com.talnora.os.bean.LoadUserMsgParam;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class EfunHelper {

	private static final byte[] DES_KEY = "efun.des".getBytes(Charset.forName("UTF-8"));

	/** The integer resource of that name, 0 when absent. */
	public static int getIntResByName(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "integer", context.getPackageName());
		// getIdentifier returns 0 for a missing resource, and that case returns 0 without calling
		// getInteger.
		return id == 0 ? 0 : context.getResources().getInteger(id);
	}

	/** null for an empty or unreadable answer. */
	public static LoadUserMsgParam strToLoadUserMsgParam(String response) {
		if (TextUtils.isEmpty(response)) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(response);
			// optString gives an empty string for a missing field, so only text that is not a JSON
			// object returns null.
			return new LoadUserMsgParam(json.optString("code"), json.optString("message"), json.optString("email"),
					json.optString("phone"));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** values: account name, password. */
	public static void saveValuesByEfunDES(Context context, String[] values) {
		saveByEfunDES(context, new String[] { "des_user_name", "des_password" }, values);
	}

	/** values: country code, phone, password. */
	public static void savePhoneValuesByEfunDES(Context context, String[] values) {
		saveByEfunDES(context, new String[] { "des_area_code", "des_phone", "des_phone_password" }, values);
	}

	private static void saveByEfunDES(Context context, String[] keys, String[] values) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY, "DES"));
			// The loop runs over keys, so values needs at least as many entries. Fewer entries
			// throw ArrayIndexOutOfBoundsException, a null entry throws NullPointerException, and
			// neither is caught.
			for (int i = 0; i < keys.length; i++) {
				byte[] encrypted = cipher.doFinal(values[i].getBytes(Charset.forName("UTF-8")));
				// NO_WRAP keeps each stored value on a single line with no line breaks.
				EfunDatabase.saveSimpleInfo(context, "Efun.db", keys[i], Base64.encodeToString(encrypted, Base64.NO_WRAP));
			}
		} catch (GeneralSecurityException e) {
			// A cipher setup or encryption failure is only printed, and any keys written before it
			// keep their new values.
			e.printStackTrace();
		}
	}
}
