/*
 * Base for Robolectric tests that run the app as Android starts it. Before each test it starts the
 * login server on the app's preferred login URL, clears the shared login singletons, sets a fixed
 * device id and grants storage. The helpers launch the game activity, build the login activity the
 * game opens, and wait for answers that arrive off the main thread by idling the main looper. They
 * also send requests directly and read back Efun.db, the game screen and the "efun" log. des
 * repeats the app's encryption so tests can compare stored values.
 */
package com.welvolix.second.en;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivinix.main.dfh3Activity;
import com.talnora.core.db.EfunDatabase;
import com.talnora.os.LoginActivity;
import com.talnora.os.callback.EfunUiRequestCallback;
import com.talnora.os.control.ProxyManager;
import com.talnora.os.control.RequestManager;
import com.talnora.os.utils.EfunLoginUtils;
import com.talnora.server.LoginServer;

import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app as Android starts it, with the login server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;
	protected dfh3Activity game;
	protected LoginActivity login;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		LoginServer.start(app.getString(R.string.efunLoginPreferredUrl));
		LoginServer.reset();
		// Clearing these lets each test start fresh; openLogin needs the bind result to stay null
		// until the new bind check answers.
		EfunLoginUtils.efunLoginUtils = null;
		ProxyManager.getInstance().setCheckMacBindCallbackParam(null);
		// A fixed ANDROID_ID, which ResUtils.getSerialNumber returns, so device-based logins give
		// the same results on every run.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		// Granted up front, so requests that need storage never wait for a permission result.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/** Runs the main looper until condition holds (requests answer off the main thread). */
	protected static void until(Callable<Boolean> condition) throws Exception {
		// Polls every 5 ms for up to 10 s, idling the main looper on each pass to run what
		// background requests posted to it.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
		}
		fail("timed out");
	}

	/** Launches the app's MAIN/LAUNCHER activity and waits for it to open the login activity. */
	protected void startGame() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the launch intent, so the cast fails unless the manifest's launcher
		// activity is dfh3Activity; setup() runs create, start and resume.
		game = (dfh3Activity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		// The game opens the login activity itself, so this waits until a started intent has been
		// recorded.
		until(() -> shadowOf(game).peekNextStartedActivity() != null);
	}

	/** Launches the game, then the login activity that it opened. */
	protected void startLogin() throws Exception {
		startGame();
		openLogin();
	}

	/** Builds the login activity that the game opened last, once its bind check is done. */
	protected void openLogin() throws Exception {
		// getNextStartedActivity removes the intent it returns, so each call takes the next
		// activity the game started.
		Intent intent = shadowOf(game).getNextStartedActivity();
		login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		// Waits for the bind check started by LoginActivity.onCreate to store its result, which
		// startServer had reset to null.
		until(() -> ProxyManager.getInstance().getCheckMacBindCallbackParam() != null);
	}

	protected void request(int requestType, EfunUiRequestCallback callback, String... values) {
		RequestManager.getInstance().requestEntrance(login, requestType, values, callback);
	}

	protected String db(String key) {
		return EfunDatabase.getSimpleString(app, "Efun.db", key);
	}

	protected static View content(Activity activity) {
		// The first child of the content frame is the view the activity passed to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	protected String gameScreen() {
		return ((TextView) content(game)).getText().toString();
	}

	protected static String efunLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("efun")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	/** What Efun.db should hold for a value stored DES-encrypted. */
	protected static String des(String value) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("efun.des".getBytes("UTF-8"), "DES"));
		// Uses the same algorithm, key and Base64 flag as EfunHelper.saveByEfunDES, so for equal
		// input the result equals the stored text.
		return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
	}
}
