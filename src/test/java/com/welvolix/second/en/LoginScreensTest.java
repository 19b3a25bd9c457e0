/*
 * Checks the login screens and the data they are built from. It covers which buttons the index and
 * help-center views show in portrait and landscape, how a server switch orders the third-party
 * row, and how the phone form logs in. It also covers where the guest bind state comes from and
 * how logins are counted. Views are read from the login activity's content. thirdRow turns a
 * button's row into a string so that the order can be compared as text.
 */
package com.welvolix.second.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brivinix.main.dfh3Activity;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunFileUtil;
import com.talnora.os.bean.CheckMacBindCallbackParam;
import com.talnora.os.bean.ThirdLoginBean;
import com.talnora.os.control.ProxyManager;
import com.talnora.os.ui.view.HelpCenterView;
import com.talnora.os.ui.view.IndexView;
import com.talnora.os.ui.view.PhoneLoginView;
import com.talnora.os.utils.EfunLoginUtils;
import com.talnora.server.LoginServer;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** L1-L6: the login screens and what they rest on. */
public class LoginScreensTest extends AppTest {

	private IndexView index() {
		return (IndexView) content(login);
	}

	/**
	 * Takes the parent row of any one button and lists its children by content description. A
	 * child without one is written as google and a null child as an empty entry, so "google fb
	 * twitter vk" means those four in that order.
	 */
	private static String thirdRow(View anyButton) {
		ViewGroup row = (ViewGroup) anyButton.getParent();
		StringBuilder order = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			View child = row.getChildAt(i);
			order.append(child == null ? "" : child.getContentDescription() == null ? "google" : child.getContentDescription()).append(' ');
		}
		return order.toString().trim();
	}

	@Test
	public void indexShowsGuestPhoneOfficialThirdPartyAndProblem() throws Exception {
		startLogin();
		IndexView index = index();
		assertEquals(app.getString(R.string.en_us_mac_login), index.getBtnMacLogin().getTv().getText().toString());
		assertEquals(app.getString(R.string.en_us_phone_login), index.getBtnPhoneLogin().getTv().getText().toString());
		assertEquals(app.getString(R.string.en_us_efun_login), index.getBtnEfunLogin().getTv().getText().toString());
		assertEquals(app.getString(R.string.en_us_btn_problems), index.getBtnProblem().getTv().getText().toString());
		// The first child of the index view is the logo.
		assertEquals("logo", index.getChildAt(0).getContentDescription());
		assertEquals("google fb twitter vk", thirdRow(index.getBtnFb()));
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeIndexHidesGuestAfterAnAccountLogin() throws Exception {
		// With efun stored as the login type before start, the landscape index has no guest button
		// (null).
		EfunDatabase.saveSimpleInfo(app, "Efun.db", "login_type_key", "efun");
		startLogin();
		IndexView index = index();
		assertNull(index.getBtnMacLogin());
		// In landscape the problem button sits in a RelativeLayout.
		assertTrue(index.getBtnProblem().getParent() instanceof RelativeLayout);
		assertEquals("google fb twitter vk", thirdRow(index.getBtnVk()));
	}

	@Test
	public void helpCenterOffersUpgradeOnlyToAnUnboundGuest() throws Exception {
		startLogin();
		index().getBtnProblem().performClick();
		HelpCenterView help = (HelpCenterView) content(login);
		// For an unbound guest, the upgrade button shares a two-button row with change-password.
		assertEquals(2, ((ViewGroup) help.getBtnUpgrade().getParent()).getChildCount());
		assertEquals(help.getBtnUpgrade().getParent(), help.getBtnChangePwd().getParent());
		login.onBackPressed();
		// Marking the device as bound in ProxyManager and opening the help center again detaches
		// the upgrade button, which then has no parent.
		CheckMacBindCallbackParam bound = new CheckMacBindCallbackParam();
		bound.setHasBound(true);
		ProxyManager.getInstance().setCheckMacBindCallbackParam(bound);
		index().getBtnProblem().performClick();
		assertNull(((HelpCenterView) content(login)).getBtnUpgrade().getParent());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeHelpCenterHasRowsOfFour() throws Exception {
		startLogin();
		index().getBtnProblem().performClick();
		HelpCenterView help = (HelpCenterView) content(login);
		// Landscape rows hold four buttons, and the UUID button is alone in its row.
		assertEquals(4, ((ViewGroup) help.getBtnUpgrade().getParent()).getChildCount());
		assertEquals(1, ((ViewGroup) help.getBtnUUID().getParent()).getChildCount());
	}

	@Test
	public void phoneFormLogsInAsCodePhone() throws Exception {
		LoginServer.accounts.put("86-13800000000", new LoginServer.Account(500, "pw"));
		startLogin();
		index().getBtnPhoneLogin().performClick();
		PhoneLoginView form = (PhoneLoginView) content(login);
		// Area code and number are typed apart; the login matches the server key "86-13800000000",
		// and both parts are saved separately.
		form.getSpinner().getEtCountryCode().setText("86");
		form.getEtPhoneNumber().setText("13800000000");
		form.getEtPassword().setText("pw");
		form.getBtnNext().performClick();
		until(login::isFinishing);
		dfh3Activity.getSdk().showLogin("");
		assertTrue(gameScreen().contains("\"uid\":\"500\""));
		assertEquals("phone_login", db("login_type_key"));
		assertEquals(des("86"), db("des_area_code"));
		assertEquals(des("13800000000"), db("des_phone"));
		assertEquals(des("pw"), db("des_phone_password"));
	}

	@Test
	public void serverSwitchOrdersThirdPartyAndPhoneLogin() throws Exception {
		// The switch lists only twitter, google and phonelogin with orders 1-3, so fb is missing
		// and twitter comes before google.
		LoginServer.loginSwitch = "{\"code\":\"1000\",\"twitter\":{\"order\":\"1\"},\"google\":{\"order\":\"2\"},"
				+ "\"phonelogin\":{\"order\":\"3\"}}";
		startLogin();
		assertEquals(app.getString(R.string.en_us_phone_login), index().getBtnPhoneLogin().getTv().getText().toString());
		assertNull(index().getBtnFb());
		assertEquals("twitter google", thirdRow(index().getBtnTwitter()));
		// Clearing the static instance makes getInstance build a new one, whose login bean then
		// carries code 1000 from the switch.
		EfunLoginUtils.efunLoginUtils = null;
		assertEquals("1000", EfunLoginUtils.getInstance().getLoginBean(app).getCode());
		List<ThirdLoginBean> sorted = EfunLoginUtils.getInstance().getSortedThirdLoginBeanList();
		assertEquals("twitter", sorted.get(0).getLoginType());
		assertEquals("google", sorted.get(1).getLoginType());
	}

	@Test
	public void bindStateComesFromTheFileElseFromTheServerWhichIsSaved() throws Exception {
		// Mounting external storage lets the file under Android/data be written and read.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String path = Environment.getExternalStorageDirectory() + "/Android/data/efun/mac_status.txt";
		// A name in mac_status.txt makes the device count as bound when the login starts.
		EfunFileUtil.writeFileData(path, "ann");
		startLogin();
		assertTrue(ProxyManager.getInstance().getCheckMacBindCallbackParam().isHasBound());
		new File(path).delete();
		// With the file deleted and the state cleared, initMacBindStatus gets the state from the
		// server, then writes the bound name bob back to the file.
		ProxyManager.getInstance().setCheckMacBindCallbackParam(null);
		LoginServer.bindings.put("device-1", "bob");
		EfunLoginUtils.getInstance().initMacBindStatus(login);
		until(() -> ProxyManager.getInstance().getCheckMacBindCallbackParam() != null);
		assertTrue(ProxyManager.getInstance().getCheckMacBindCallbackParam().isHasBound());
		assertEquals("bob", EfunFileUtil.readFile(path));
	}

	@Test
	public void eachFinishedLoginCountsOnce() throws Exception {
		startLogin();
		request(1, null);
		until(login::isFinishing);
		// A failed account login between two guest logins shows a toast and leaves the count at 2.
		request(6, null, "nobody", "pw");
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		request(1, null);
		until(() -> EfunLoginUtils.getInstance().getLoginCount(app) == 2);
	}
}
