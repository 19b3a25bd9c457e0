/*
 * Sends the login activity's server requests one at a time, each chosen by a number passed to
 * request() with its callback and arguments. It checks the callback answers, the server-side maps
 * in LoginServer and the values saved locally. Callbacks append to answers, and answered(n) waits
 * until n answers have come, so answers are read back by position in arrival order. Where a code
 * or captcha is needed, it is read from the server maps between the request that creates it and
 * the one that uses it.
 */
package com.welvolix.second.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import com.brivinix.main.dfh3Activity;
import com.talnora.os.callback.BindEmailCallback;
import com.talnora.os.callback.CheckAccountCallbackExistence;
import com.talnora.os.callback.CheckBindEmailPhoneCallback;
import com.talnora.os.callback.CheckMAcBindOrNot;
import com.talnora.os.callback.GetMacLoginUidCallBack;
import com.talnora.os.callback.GetVercodeCallback;
import com.talnora.os.callback.MacBindCallback;
import com.talnora.os.callback.PasswordRetrievalCallback;
import com.talnora.os.callback.RegisterCallback;
import com.talnora.os.callback.ResetPasswordCallback;
import com.talnora.os.control.ProxyManager;
import com.talnora.os.ui.view.IndexView;
import com.talnora.server.LoginServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** R1-R13: RequestManager's requests, as the login activity makes them, against the server. */
public class LoginRequestsTest extends AppTest {

	/** What the callbacks answered, in order. */
	private final List<Object> answers = new ArrayList<>();

	/**
	 * Waits through until() until at least count answers have arrived; the count runs over the
	 * whole test, so a second request waits for 2.
	 */
	private void answered(int count) throws Exception {
		until(() -> answers.size() >= count);
	}

	/**
	 * Puts an existing account straight into the server map under name, always with uid 900, so
	 * the logged-in uid is known in advance.
	 */
	private void account(String name, String password, String email, String phone) {
		LoginServer.Account account = new LoginServer.Account(900, password);
		account.email = email;
		account.phone = phone;
		LoginServer.accounts.put(name, account);
	}

	/**
	 * Waits for the login activity to finish, asks the bridge for the login, and checks that the
	 * game got this exact uid string.
	 */
	private void loggedInToTheGame(String uid) throws Exception {
		until(login::isFinishing);
		dfh3Activity.getSdk().showLogin("");
		assertTrue(gameScreen().contains("\"uid\":\"" + uid + "\""));
	}

	@Test
	public void guestLoginAsksForStorageFirst() throws Exception {
		startLogin();
		// With storage denied, pressing the guest button requests the permission with code 30
		// instead of logging in.
		shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		((IndexView) content(login)).getBtnMacLogin().performClick();
		assertEquals(30, shadowOf(login).getLastRequestedPermission().requestCode);
		String[] storage = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
		// A denied result must not log in: no device id reaches the server map.
		login.onRequestPermissionsResult(30, storage, new int[] { PackageManager.PERMISSION_DENIED });
		until(() -> true);
		assertTrue(LoginServer.thirdIds.isEmpty());
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Granting and delivering the result again with the same code 30 carries on with the guest
		// login.
		login.onRequestPermissionsResult(30, storage, new int[] { PackageManager.PERMISSION_GRANTED });
		until(login::isFinishing);
		loggedInToTheGame(String.valueOf(LoginServer.thirdIds.get("mac:device-1")));
		// After the first guest login the count in Efun.db is 1, the login type is mac and the
		// user name is the device id.
		assertEquals(1, app.getSharedPreferences("Efun.db", 0).getInt("mac_login_count", 0));
		assertEquals("mac", db("login_type_key"));
		assertEquals("device-1", db("platform_user_name"));
		assertTrue(efunLog().contains("registerEvent 1"));
	}

	/** Each third-party button logs in as the id that it signed in with, and again with the cached id. */
	@Test
	public void thirdPartyButtonsLogInThenLogInAgainWithTheCachedId() throws Exception {
		startLogin();
		// showLogin is called up front, so each later login reaches the game as soon as it
		// finishes, adding one onLoginSuccess per press.
		dfh3Activity.getSdk().showLogin("");
		String[] platforms = { "google", "fb", "twitter", "vk" };
		String[] uids = new String[4];
		// Eight presses go through the four buttons twice. Presses 0-3 create one id per platform,
		// presses 4-7 must bring back the same uids, and the server ends up with 4 ids.
		for (int press = 0; press < 8; press++) {
			if (press > 0) {
				// Before each later press the login screen is opened again from the bridge.
				dfh3Activity.getSdk().showLoginView();
				openLogin();
			}
			IndexView index = (IndexView) content(login);
			View[] buttons = { index.getBtnGoogle(), index.getBtnFb(), index.getBtnTwitter(), index.getBtnVk() };
			buttons[press % 4].performClick();
			int logins = press + 1;
			// With logins results there are logins + 1 pieces, so this waits for this press's
			// result. For example, press 2 gives logins 3 and waits for 4 pieces.
			until(() -> gameScreen().split("onLoginSuccess: ").length > logins);
			assertTrue(login.isFinishing());
			String[] lines = gameScreen().split("onLoginSuccess: ");
			String uid = new JSONObject(lines[logins].trim()).getString("uid");
			String platform = platforms[press % 4];
			// The uid must be the server's id for the key built from the platform name and the
			// locally cached "<platform>_id" value.
			assertEquals(LoginServer.thirdIds.get(platform + ":" + db(platform + "_id")), Long.valueOf(uid));
			if (press < 4) {
				uids[press] = uid;
			} else {
				assertEquals(uids[press - 4], uid);
			}
		}
		assertEquals(4, LoginServer.thirdIds.size());
	}

	@Test
	public void accountLoginStoresTheAccountAndAWrongPasswordShowsTheServerMessage() throws Exception {
		account("ann", "pw", "", "");
		startLogin();
		// Request 6 logs in with name and password. A bad password shows the server's message as a
		// toast and leaves the login open.
		request(6, null, "ann", "bad");
		until(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		request(6, null, "ann", "pw");
		loggedInToTheGame("900");
		assertEquals("efun", db("login_type_key"));
		// Name and password are saved only in their des() form.
		assertEquals(des("ann"), db("des_user_name"));
		assertEquals(des("pw"), db("des_password"));
		assertTrue(efunLog().contains("loginEvent 6"));
	}

	@Test
	public void mailCodeThenBindMail() throws Exception {
		account("ann", "pw", "", "");
		startLogin();
		// Request 8 asks for a mail code; the server keeps it in codes under the address, and
		// request 9 binds the mail with it.
		request(8, (GetVercodeCallback) answers::add, "ann", "pw", "ann@mail.example");
		answered(1);
		String code = LoginServer.codes.get("ann@mail.example");
		request(9, (BindEmailCallback) () -> answers.add("bound"), "ann", code, "ann@mail.example");
		answered(2);
		assertEquals(true, answers.get(0));
		assertEquals("ann@mail.example", LoginServer.accounts.get("ann").email);
	}

	@Test
	public void registerWithoutTheCaptchaBringsANewOneThenRegisters() throws Exception {
		startLogin();
		// onFail brings a new captcha image and onSuccess the user name; both append to answers so
		// their order can be checked.
		RegisterCallback callback = new RegisterCallback() {
			@Override
			public void onSuccess(String userName, String password) {
				answers.add(userName);
			}

			@Override
			public void onFail(Bitmap verCodeBitmap) {
				answers.add(verCodeBitmap);
			}
		};
		// An empty captcha fails and brings a new image; sending LoginServer.captcha then
		// registers.
		request(10, callback, "ann", "pw", "");
		answered(1);
		assertTrue(answers.get(0) instanceof Bitmap);
		request(10, callback, "ann", "pw", LoginServer.captcha);
		answered(2);
		assertEquals("ann", answers.get(1));
		assertEquals("pw", LoginServer.accounts.get("ann").password);
		assertEquals("ann", db("platform_user_name"));
		assertEquals(des("pw"), db("des_password"));
		// Registering saves name and password locally but does not close the login activity.
		assertFalse(login.isFinishing());
	}

	@Test
	public void accountExistence() throws Exception {
		account("ann", "pw", "", "");
		startLogin();
		// Request 11 answers whether the name exists: true for the seeded ann, false for bob.
		request(11, (CheckAccountCallbackExistence) answers::add, "ann");
		answered(1);
		request(11, (CheckAccountCallbackExistence) answers::add, "bob");
		answered(2);
		assertEquals(true, answers.get(0));
		assertEquals(false, answers.get(1));
	}

	@Test
	public void phoneCodeThenPhoneRegister() throws Exception {
		startLogin();
		// Request 12 sends a code to a number written as area code, hyphen, number.
		request(12, (GetVercodeCallback) answers::add, "86-139");
		answered(1);
		// Request 13 registers the phone with that code. Server and local store are written later,
		// hence the two waits.
		request(13, null, "86-139", "pw", LoginServer.codes.get("86-139"));
		until(() -> LoginServer.accounts.containsKey("86-139"));
		until(() -> !db("des_phone").isEmpty());
		// Only the part after the hyphen is saved as the phone: "86-139" gives des("139").
		assertEquals(des("139"), db("des_phone"));
		assertEquals("phone_login", db("login_type_key"));
	}

	@Test
	public void guestUid() throws Exception {
		// Seeding uid 321 for the device makes request 14 answer "321".
		LoginServer.thirdIds.put("mac:device-1", 321L);
		startLogin();
		request(14, (GetMacLoginUidCallBack) answers::add);
		answered(1);
		assertEquals("321", answers.get(0));
	}

	@Test
	public void changePasswordOfAnAccountOrAPhone() throws Exception {
		account("ann", "old", "", "");
		account("86-139", "old", "", "86-139");
		startLogin();
		// Request 15 changes a password. The last argument chooses account or phone, so the new
		// password lands in des_password or in des_phone_password.
		request(15, (ResetPasswordCallback) answers::add, "ann", "old", "new", "EFUN_CHANGE_PWD");
		answered(1);
		request(15, (ResetPasswordCallback) answers::add, "86-139", "old", "new2", "phone");
		answered(2);
		assertEquals("new", LoginServer.accounts.get("ann").password);
		assertEquals(des("new"), db("des_password"));
		assertEquals(des("new2"), db("des_phone_password"));
	}

	@Test
	public void boundMailAndPhoneAfterThePasswordCheck() throws Exception {
		account("ann", "pw", "ann@mail.example", "86-139");
		startLogin();
		// The wrong password gives no pair, so the first answer comes from the right password.
		// Request 17 then returns the same pair without any password.
		request(16, (CheckBindEmailPhoneCallback) (email, phone) -> answers.add(email + " " + phone), "ann", "bad");
		request(16, (CheckBindEmailPhoneCallback) (email, phone) -> answers.add(email + " " + phone), "ann", "pw");
		answered(1);
		request(17, (CheckBindEmailPhoneCallback) (email, phone) -> answers.add(email + " " + phone), "ann");
		answered(2);
		assertEquals("ann@mail.example 86-139", answers.get(0));
		assertEquals(answers.get(0), answers.get(1));
	}

	@Test
	public void codeByMailThenNewPassword() throws Exception {
		account("ann", "pw", "ann@mail.example", "");
		startLogin();
		// Request 18 sends a code to the bound mail, and request 19 uses it to set the new
		// password.
		request(18, (GetVercodeCallback) answers::add, "ann", "email");
		answered(1);
		String code = LoginServer.codes.get("ann@mail.example");
		request(19, (PasswordRetrievalCallback) answers::add, "ann", "new", code, "email", "efun");
		answered(2);
		assertEquals("new", LoginServer.accounts.get("ann").password);
		assertEquals(des("new"), db("des_password"));
	}

	@Test
	public void bindTheGuestToAnAccountThenItIsBound() throws Exception {
		LoginServer.thirdIds.put("mac:device-1", 321L);
		startLogin();
		// Request 20 binds the device's guest uid 321 to the new account ann, sets the bind flag
		// in ProxyManager and saves the name.
		request(20, (MacBindCallback) answers::add, "ann", "pw", "device-1");
		answered(1);
		assertEquals(321, LoginServer.accounts.get("ann").uid);
		assertTrue(ProxyManager.getInstance().getCheckMacBindCallbackParam().isHasBound());
		assertEquals(des("ann"), db("des_user_name"));
		// Request 22 then answers that the device is bound, together with the bound name.
		request(22, (CheckMAcBindOrNot) (bound, name) -> answers.add(bound + " " + name), "check_mac_upgrade");
		answered(2);
		assertEquals("true ann", answers.get(1));
	}

	@Test
	public void bindTheGuestToAPhone() throws Exception {
		startLogin();
		request(12, (GetVercodeCallback) answers::add, "86-139");
		answered(1);
		// Request 21 binds the device to the phone with the code from request 12; the server
		// records the binding under the device id.
		request(21, (MacBindCallback) answers::add, "86-139", "pw", "device-1", LoginServer.codes.get("86-139"));
		answered(2);
		assertEquals("86-139", LoginServer.bindings.get("device-1"));
		assertEquals(des("139"), db("des_phone"));
	}
}
