/*
 * Drives the game activity's SDK bridge under Robolectric and checks both directions: what the
 * bridge reports to the platform SDK, read back from efunLog(), and what it hands the game, read
 * back from gameScreen(). Each test first starts the game or the login screen, then calls SdkBase
 * methods from dfh3Activity.getSdk(). It asserts on stored preferences through lanType() and db(),
 * on the activities started, and on exact line sequences in the logs. A login result reaches the
 * game only once the login has finished and showLogin has been called, in either order.
 */
package com.welvolix.second.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.brivinix.main.dfh3Activity;
import com.brivinix.sdk.SdkBase;
import com.brivinix.sdk.efun.EfunSdkImpl;
import com.talnora.os.LoginActivity;
import com.talnora.os.ui.view.IndexView;
import com.talnora.server.LoginServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** G1-G12: what the game gets from and gives to the platform bridge. */
public class GameBridgeTest extends AppTest {

	/**
	 * Fetched through the static getter on every call rather than kept in a field.
	 */
	private SdkBase sdk() {
		return dfh3Activity.getSdk();
	}

	/**
	 * Reads the language choice from the app's private "SP" preferences; the "" default is what
	 * comes back when nothing has been stored yet.
	 */
	private String lanType() {
		return app.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("LanType", "");
	}

	@Test
	public void startInitialisesTheSdkInTheDeviceLanguageAndOpensAdsAndLogin() throws Exception {
		startGame();
		assertTrue(sdk() instanceof EfunSdkImpl);
		// With no stored choice, starting the game stores "4" and sets the SDK language to
		// "en_US", which comes from Robolectric's default locale.
		assertEquals("4", lanType());
		assertEquals("en_US", db("sdk_language"));
		// Matching the two joined lines fixes the order: the SDK is initialised before the ads
		// wall opens, and the wall opens with callBeforeLogin=true.
		assertTrue(efunLog().contains("initial\nefunAdsWall callBeforeLogin=true"));
		// getNextStartedActivity pops the first activity the game started, so login has to be the
		// first thing started.
		assertEquals(LoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startKeepsTheStoredLanguageWhichTheLoginScreenSpeaks() throws Exception {
		// commit writes synchronously, so "1" is stored before the login screen reads it.
		app.getSharedPreferences("SP", Context.MODE_PRIVATE).edit().putString("LanType", "1").commit();
		startLogin();
		assertEquals("zh_CH", db("sdk_language"));
		// The guest button takes its text from the zh_ch resource, so the screen follows the
		// stored language and not the device's.
		assertEquals(app.getString(R.string.zh_ch_mac_login), ((IndexView) content(login)).getBtnMacLogin().getTv().getText().toString());
	}

	@Test
	public void loginThenShowLoginGivesTheGameOneJson() throws Exception {
		startLogin();
		// Request 1 with no callback is the login whose uid ends up keyed by mac:device-1, as the
		// uid check below shows.
		request(1, null);
		until(login::isFinishing);
		// Finishing the login delivers nothing by itself; the result waits for showLogin.
		assertFalse(gameScreen().contains("onLoginSuccess"));
		sdk().showLogin("");
		// The JSON is the text after the first "onLoginSuccess: " marker; index 1 is right only
		// while there is a single marker.
		JSONObject json = new JSONObject(gameScreen().split("onLoginSuccess: ")[1].trim());
		assertEquals(String.valueOf(LoginServer.thirdIds.get("mac:device-1")), json.getString("uid"));
		// sign is checked only by its length of 32 characters, not by its value.
		assertEquals(32, json.getString("sign").length());
		assertTrue(json.getBoolean("Is_Dollar"));
		assertFalse(json.getBoolean("switch"));
		assertEquals("320x470", json.getString("resolution"));
		assertEquals("android", json.getString("os"));
		assertTrue(json.has("timestamp") && json.has("serial") && json.has("brand") && json.has("VERSION"));
	}

	@Test
	public void showLoginThenAnExistingAccountsLoginIsDeliveredToo() throws Exception {
		// Seeding uid 777 makes this an existing account, so the uid delivered must be 777 and no
		// new id is created.
		LoginServer.thirdIds.put("mac:device-1", 777L);
		startLogin();
		sdk().showLogin("");
		// showLogin before any login has finished gives the game nothing yet.
		assertEquals("", gameScreen());
		request(1, null);
		// The earlier showLogin is remembered, so the login that finishes later is delivered
		// without a second call.
		until(() -> gameScreen().contains("\"uid\":\"777\""));
	}

	/** Also R13: back on the login screen ends the login with 1101. */
	@Test
	public void quitDialogConfirmReportsStatus6AndExits() throws Exception {
		startLogin();
		// Back finishes the login activity at once; the quit dialog it leaves is then fetched as
		// the latest AlertDialog.
		login.onBackPressed();
		assertTrue(login.isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming reports status 6 and finishes the game; until waits for that because it may
		// not happen inside the click.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(game::isFinishing);
		assertTrue(efunLog().contains("efunPlatformByStatu statu=6"));
	}

	@Test
	public void quitDialogCancelReopensLogin() throws Exception {
		startLogin();
		login.onBackPressed();
		// The neutral button cancels: the game stays alive and starts the login activity again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// peekNextStartedActivity looks without consuming, so getNextStartedActivity below still
		// reads the same intent.
		until(() -> shadowOf(game).peekNextStartedActivity() != null);
		assertFalse(game.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logoutReportsStatus3AndTellsTheGame() throws Exception {
		startGame();
		sdk().logout();
		assertTrue(efunLog().contains("efunPlatformByStatu statu=3"));
		assertTrue(gameScreen().contains("onLogoutSuccess"));
	}

	@Test
	public void languageTakesOnly1And4() throws Exception {
		startGame();
		// Only "1" and "4" are accepted. Setting "2" leaves the stored type and the SDK language
		// at the Chinese values set just before.
		sdk().setCurLanguageType("1");
		assertEquals("1", lanType());
		assertEquals("zh_CH", db("sdk_language"));
		sdk().setCurLanguageType("2");
		assertEquals("1", lanType());
		assertEquals("zh_CH", db("sdk_language"));
		sdk().setCurLanguageType("4");
		assertEquals("en_US", db("sdk_language"));
	}

	@Test
	public void gameEventsSendTheirTrackingEvents() throws Exception {
		startGame();
		// Each of types 0, 1, 3, 5 and 6 sends one event, in this order: rl, lv1,
		// newRole_finishguide, join_union, first_recharge.
		for (String type : new String[] { "0", "1", "3", "5", "6" }) {
			sdk().onSendEvent("{\"type\":\"" + type + "\"}");
		}
		// Type 4 sends an event only for levels 4, 10, 16, 22 and 30. "04" sends none, since lv4
		// is followed directly by lv10. Neither 31 nor the body-less type 4 below sends one.
		for (String level : new String[] { "4", "04", "10", "16", "22", "30", "31" }) {
			// The body is a JSON text carried inside a string field of the outer JSON, hence the
			// doubled escaping.
			sdk().onSendEvent("{\"type\":\"4\",\"body\":\"{\\\"gameRoleLevel\\\":\\\"" + level + "\\\"}\"}");
		}
		sdk().onSendEvent("{\"type\":\"4\"}");
		String log = efunLog();
		assertTrue(log.contains("efunTrackingEvent rl\nefunTrackingEvent lv1\nefunTrackingEvent newRole_finishguide\n"
				+ "efunTrackingEvent join_union\nefunTrackingEvent first_recharge\nefunTrackingEvent lv4\n"
				+ "efunTrackingEvent lv10\nefunTrackingEvent lv16\nefunTrackingEvent lv22\nefunTrackingEvent lv30\n"));
		// split gives one more piece than there are markers, so subtracting 1 counts the events: 5
		// from types plus 5 from levels makes 10.
		assertEquals(10, log.split("efunTrackingEvent").length - 1);
	}

	@Test
	public void roleEventReportsTheRoleWithTheUid() throws Exception {
		startLogin();
		request(1, null);
		until(login::isFinishing);
		// The role is serialised into the body string, the same way as in the level events.
		String role = "{\\\"gameRoleID\\\":\\\"r9\\\",\\\"gameRoleLevel\\\":\\\"12\\\",\\\"gameRoleName\\\":\\\"Ann\\\",\\\"serverID\\\":\\\"s2\\\"}";
		sdk().onSendEvent("{\"type\":\"2\",\"body\":\"" + role + "\"}");
		// An empty role body must not report; the count below allows exactly one statu=1 line.
		sdk().onSendEvent("{\"type\":\"2\",\"body\":\"{}\"}");
		// userId is the logged-in uid, which is why the test logs in first. creditId repeats the
		// role id and remark stays empty.
		assertTrue(efunLog().contains("efunPlatformByStatu statu=1 creditId=r9 remark= roleId=r9 roleLevel=12 roleName=Ann "
				+ "serverCode=s2 userId=" + LoginServer.thirdIds.get("mac:device-1") + "\n"));
		assertEquals(1, efunLog().split("statu=1 ").length - 1);
	}

	@Test
	public void paymentBuildsThePurchaseAndBillingAnswersUnpaid() throws Exception {
		startGame();
		String pay = "{\"creditId\":\"c\",\"payMoney\":\"1\",\"productId\":\"gem60\",\"remark\":\"m\",\"roleid\":\"r9\","
				+ "\"roleLevel\":\"12\",\"roleName\":\"Ann\",\"userId\":\"10001\",\"serverCode\":\"s2\"}";
		// With productId removed, no purchase is started at all.
		sdk().payment(pay.replace("\"productId\":\"gem60\",", ""));
		assertFalse(efunLog().contains("efunPay"));
		sdk().payment(pay);
		// The purchase is sent as google with the given fields, and the next line is the failure
		// marker: billing answered without a payment.
		assertTrue(efunLog().contains("efunPay payType=google userId=10001 serverCode=s2 roleId=r9 roleName=Ann "
				+ "roleLevel=12 remark=m productId=gem60\n===========failure=============="));
	}

	@Test
	public void lifecycleReachesTheSdk() throws Exception {
		// Builds the game activity directly, so no login takes part. setup runs it up to resumed,
		// and the rest of the lifecycle is driven by hand so each callback's log line can be
		// checked.
		ActivityController<dfh3Activity> controller = Robolectric.buildActivity(dfh3Activity.class).setup();
		Intent request = new Intent("pick");
		controller.get().startActivityForResult(request, 7);
		// receiveResult hands onActivityResult request code 7 and RESULT_OK, which is -1.
		shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
		controller.pause().stop().destroy();
		// Resume reports status 5. Destroy reports status 4 with every role field null, and that
		// line comes before onDestroy.
		assertTrue(efunLog().contains("onResume\nefunPlatformByStatu statu=5"));
		assertTrue(efunLog().contains("onActivityResult requestCode=7 resultCode=-1\nonPause\nonStop\n"
				+ "efunPlatformByStatu statu=4 creditId=null remark=null roleId=null roleLevel=null roleName=null "
				+ "serverCode=null userId=null\nonDestroy"));
	}

	@Test
	public void exitReportsStatus6AndClosesTheGame() throws Exception {
		startGame();
		// Exit reports status 6 and finishes the game with no waiting.
		sdk().exitSDk();
		assertTrue(efunLog().contains("efunPlatformByStatu statu=6"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void facebookPageOpensOnlyForFbsocial() throws Exception {
		startGame();
		// Consumes the login activity started with the game, so the next read sees only what
		// toFacebook starts.
		shadowOf(game).getNextStartedActivity();
		sdk().toFacebook("{\"type\":\"other\",\"body\":\"https://fb.example/page\"}");
		// A type other than fbsocial starts nothing.
		assertNull(shadowOf(game).getNextStartedActivity());
		sdk().toFacebook("{\"type\":\"fbsocial\",\"body\":\"https://fb.example/page\"}");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://fb.example/page", intent.getDataString());
	}

	@Test
	public void shareSendsTitleAndDescAndTellsTheGame() throws Exception {
		startGame();
		sdk().toShare("{\"title\":\"T\",\"desc\":\"D\"}");
		// Without cusTxt no share is made.
		assertFalse(efunLog().contains("efunShare"));
		sdk().toShare("{\"title\":\"T\",\"desc\":\"D\",\"cusTxt\":\"x\"}");
		// Title and desc are passed on as caption and description, and the game gets
		// onShareSuccess with an empty payload.
		assertTrue(efunLog().contains(" caption=T description=D\n"));
		assertTrue(gameScreen().contains("onShareSuccess: \n"));
	}

	@Test
	public void configGivesDebugDeviceLanguageAndChannel() throws Exception {
		startGame();
		// Setting "1" first shows that the config reports the language stored now, not the one
		// stored at start.
		sdk().setCurLanguageType("1");
		sdk().getConfigStr();
		JSONObject json = new JSONObject(gameScreen().split("onGetConfig: ")[1].trim());
		assertTrue(json.getBoolean("DEBUG"));
		// The device name is the one Robolectric reports.
		assertEquals("robolectric", json.getString("device"));
		assertEquals("1", json.getString("LanType"));
		assertEquals("efun", json.getString("SDKChannel"));
	}
}
