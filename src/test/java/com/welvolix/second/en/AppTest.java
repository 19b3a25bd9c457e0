package com.welvolix.second.en;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.brivinix.main.dfh3Activity;
import com.talnora.core.db.EfunDatabase;
import com.talnora.os.LoginActivity;
import com.talnora.os.control.ProxyManager;
import com.talnora.os.utils.EfunLoginUtils;
import com.talnora.server.LoginServer;

import java.util.concurrent.Callable;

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

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		LoginServer.start(app.getString(R.string.efunLoginPreferredUrl));
		LoginServer.reset();
		EfunLoginUtils.efunLoginUtils = null;
		ProxyManager.getInstance().setCheckMacBindCallbackParam(null);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/** Runs the main looper until condition holds (requests answer off the main thread). */
	protected static void until(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
		}
		fail("timed out");
	}

	/** Launches the game and waits for the login switch that it fetches at start. */
	protected dfh3Activity startGame() throws Exception {
		dfh3Activity game = Robolectric.buildActivity(dfh3Activity.class).setup().get();
		until(() -> !EfunDatabase.getSimpleString(app, "Efun.db", "login").isEmpty());
		return game;
	}

	/** The login activity that the game opened, started. */
	protected static LoginActivity openLogin(dfh3Activity game) {
		Intent intent = shadowOf(game).getNextStartedActivity();
		return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
	}

	protected static String efunLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("efun")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}
}
