/*
 * Lays out the login screen in container: a logo, a row of account login buttons, a row of
 * third-party login entries and a problems button, separated by a horizontal divider. Which
 * buttons appear depends on the stored login type, on getPhoneOrder(), and on the sorted
 * third-party list. Buttons that are not created stay null, so their getters can return null.
 * Portrait stacks everything vertically, while landscape puts the third-party row and the problems
 * button side by side under one divider. Sizes come from Constants.ViewSize tables scaled by
 * mScreenWidth, and margins are multiples of mTextSize, reduced in multi-window mode.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.bean.ThirdLoginBean;
import com.talnora.os.control.ProxyManager;
import com.talnora.os.ui.view.base.BaseButton;
import com.talnora.os.ui.view.base.BaseLinearLayout;
import com.talnora.os.ui.view.base.BaseLoginButton;
import com.talnora.os.utils.Constants;
import com.talnora.os.utils.EfunLoginUtils;
import com.talnora.os.utils.EfunUIHelper;

import java.util.List;

/**
 * 登录界面
 * 
 */
public class IndexView extends BaseLinearLayout {

	/**
	 * MAC account create button
	 */
	private BaseLoginButton btnMacLogin;
	/**
	 * Phone account login
	 */
	private BaseLoginButton btnPhoneLogin;
	/**
	 * Official account
	 */
	private BaseLoginButton btnEfunLogin;

	/**
	 * Each of these is set only when the sorted third-party list holds that type. If a type
	 * appears more than once, the field keeps the last one created.
	 */
	private ImageView btnFb;
	private ImageView btnTwitter;
	private ImageView btnVk;
	private TextView btnGoogle;
	/**
	 * Created in both layout branches of initView, so it is non-null once initView has run.
	 */
	private BaseButton btnProblem;

	public IndexView(Context context) {
		super(context);
	}

	@Override
	public void initView() {

		int logoWidth;
		int logoHeight;
		int divideLineLength;
		int btnProblemWidth;
		int btnProblemHeight;

		// Logo width is mScreenWidth times LOGO_INDEX[index], and LOGO_INDEX[index + 2] is a
		// height-to-width ratio applied to that width. Every size in this class follows the same
		// pattern.
		logoWidth = (int) (mScreenWidth * Constants.ViewSize.LOGO_INDEX[index]);
		logoHeight = (int) (logoWidth * Constants.ViewSize.LOGO_INDEX[index + 2]);
		//添加logo
		ImageView logo = new ImageView(mContext);
		logo.setContentDescription("logo");
		logo.setImageResource(EfunResourceUtil.findDrawableIdByName(mContext,
				"efun_ui_logo"));

		LinearLayout.LayoutParams logoParam = new LinearLayout.LayoutParams(
				logoWidth, logoHeight);
		if (isPortrait) {
			logoParam.topMargin = (int) (mTextSize * 2);
		} else {
			logoParam.topMargin = (int) (mTextSize);
		}
		container.addView(logo, logoParam);

		LinearLayout loginLayout = new LinearLayout(mContext);
		loginLayout.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams loginLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if (isPortrait) {
			loginLayoutParam.topMargin = (int) (mTextSize * 4);
		} else {
			// Landscape has less vertical room, so the login row sits 1.5 text sizes down, or just
			// one text size in multi-window mode. Portrait uses four.
			loginLayoutParam.topMargin = (int) (mTextSize * 1.5);
			//开启了分屏后，由于窗口有限，把按钮上移
			if (ProxyManager.getInstance().isInMultiWindowMode()) {
				loginLayoutParam.topMargin = (int) (mTextSize);
			}
		}

		container.addView(loginLayout, loginLayoutParam);

		LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// btnParam leaves a right gap after the mac and phone buttons. The official button is
		// added last with default params, so no gap trails the row.
		btnParam.rightMargin = (int) (mTextSize * 1.2);

		String loginType = EfunDatabase.getSimpleString(mContext,
				"Efun.db", "login_type_key");

		// The mac button is created only when the stored type is exactly "mac" or the empty
		// string. A null result matches neither, which leaves btnMacLogin null.
		if ("mac".equals(loginType)
				|| "".equals(loginType)) {
			//游客登录按钮
			btnMacLogin = new BaseLoginButton(mContext);
			btnMacLogin.getImg().setImageResource(
					EfunResourceUtil.findDrawableIdByName(mContext,
							"efun_ui_mac"));
			btnMacLogin.getTv().setText(getString("mac_login"));
			loginLayout.addView(btnMacLogin, btnParam);
		}

		// Phone login appears only when getPhoneOrder() returns a non-null value; otherwise
		// btnPhoneLogin stays null.
		if (EfunLoginUtils.getInstance().getPhoneOrder() != null) {
			//手机登录按钮
			btnPhoneLogin = new BaseLoginButton(mContext);
			btnPhoneLogin.getImg().setImageResource(
					EfunResourceUtil.findDrawableIdByName(mContext,
							"efun_ui_phone"));
			btnPhoneLogin.getTv().setText(getString("phone_login"));
			loginLayout.addView(btnPhoneLogin, btnParam);
		}
		//官方登录按钮
		btnEfunLogin = new BaseLoginButton(mContext);
		btnEfunLogin.getImg().setImageResource(
				EfunResourceUtil.findDrawableIdByName(mContext,
						"efun_ui_member"));
		btnEfunLogin.getTv().setText(getString("efun_login"));
		loginLayout.addView(btnEfunLogin);

		// In portrait, the third-party row goes straight into container. A vertical layout as wide
		// as the divider then holds the divider and, below it, the problems button, both centered
		// horizontally.
		if (isPortrait) {
			initThirdLoginView(container);

			divideLineLength = (int) (mScreenWidth * Constants.ViewSize.DIVIDE_LINE_HORIZONTAL[index]);

			LinearLayout divideLineLayout = new LinearLayout(mContext);
			divideLineLayout.setOrientation(LinearLayout.VERTICAL);
			divideLineLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			LinearLayout.LayoutParams divideLayoutParam = new LinearLayout.LayoutParams(
					divideLineLength, LinearLayout.LayoutParams.WRAP_CONTENT);
			divideLayoutParam.topMargin = (int) mTextSize;

			container.addView(divideLineLayout, divideLayoutParam);

			ImageView divideLine = new ImageView(mContext);
			divideLine.setImageResource(EfunResourceUtil.findDrawableIdByName(
					mContext, "efun_ui_divide_line_horizontal"));
			// The divider is a fifth of mTextSize thick in portrait and a tenth in landscape.
			LinearLayout.LayoutParams divideLineParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, (int) (mTextSize * 0.2));
			divideLineLayout.addView(divideLine, divideLineParam);

			// 添加问题按钮
			btnProblemWidth = (int) (mScreenWidth * Constants.ViewSize.BUTTON_PROBLEM[index]);
			btnProblemHeight = (int) (btnProblemWidth * Constants.ViewSize.BUTTON_PROBLEM[index + 2]);

			btnProblem = new BaseButton(mContext, false, false);
			btnProblem.getIv().setImageResource(
					EfunResourceUtil.findDrawableIdByName(mContext,
							"efun_ui_question_mark"));
			btnProblem.getTv().setText(getString("btn_problems"));

			LinearLayout.LayoutParams btnProblemParam = new LinearLayout.LayoutParams(
					btnProblemWidth, btnProblemHeight);
			btnProblemParam.topMargin = (int) (mTextSize * 1.5);
			divideLineLayout.addView(btnProblem, btnProblemParam);

		} else {
			// In landscape, a RelativeLayout as wide as the divider and filling the height holds
			// the divider at its top. Centered vertically inside it is a row with third-party
			// entries on the left and the problems button aligned to the right edge.
			divideLineLength = (int) (mScreenWidth * Constants.ViewSize.DIVIDE_LINE_HORIZONTAL[index]);

			RelativeLayout divideThirdProblemLayout = new RelativeLayout(
					mContext);
			divideThirdProblemLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			LinearLayout.LayoutParams dtpLayoutParam = new LinearLayout.LayoutParams(
					divideLineLength, LayoutParams.MATCH_PARENT);
			dtpLayoutParam.topMargin = (int) mTextSize;
			
			//开启了分屏后，由于窗口有限，减小上边距
			if (ProxyManager.getInstance().isInMultiWindowMode()) {
				// The inner cast truncates mTextSize before halving. A text size of 25.6 gives 25
				// * 0.5 = 12.5, which is stored as 12.
				dtpLayoutParam.topMargin = (int) ((int) mTextSize * 0.5);
			}
			
			container.addView(divideThirdProblemLayout, dtpLayoutParam);

			ImageView divideLine = new ImageView(mContext);
			divideLine.setId(EfunUIHelper.generateViewId());
			divideLine.setImageResource(EfunResourceUtil.findDrawableIdByName(
					mContext, "efun_ui_divide_line_horizontal"));
			RelativeLayout.LayoutParams divideLineParam = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) (mTextSize * 0.1));
			divideThirdProblemLayout.addView(divideLine, divideLineParam);

			RelativeLayout thirdProblemLayout = new RelativeLayout(mContext);

			RelativeLayout.LayoutParams thirdProblemLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			thirdProblemLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			divideThirdProblemLayout.addView(thirdProblemLayout,
					thirdProblemLayoutParams);

			// thirdProblemLayout is a RelativeLayout here, which is why initThirdLoginView builds
			// RelativeLayout params in landscape.
			initThirdLoginView(thirdProblemLayout);

			// 添加问题按钮
			btnProblemWidth = (int) (mScreenWidth * Constants.ViewSize.BUTTON_PROBLEM[index]);
			btnProblemHeight = (int) (btnProblemWidth * Constants.ViewSize.BUTTON_PROBLEM[index + 2]);
			btnProblem = new BaseButton(mContext, false, false);
			btnProblem.getIv().setImageResource(
					EfunResourceUtil.findDrawableIdByName(mContext,
							"efun_ui_question_mark"));
			btnProblem.getTv().setText(getString("btn_problems"));

			RelativeLayout.LayoutParams btnProblemParam = new RelativeLayout.LayoutParams(
					btnProblemWidth, btnProblemHeight);
			btnProblemParam.topMargin = (int) (mTextSize * 0.5);
			btnProblemParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			btnProblemParam.addRule(RelativeLayout.CENTER_VERTICAL);
			thirdProblemLayout.addView(btnProblem, btnProblemParam);

		}
	}

	/**
	 * Adds one horizontal row of third-party login entries to container, in the order returned by
	 * getSortedThirdLoginBeanList(). The row's params class must match the parent it is added to.
	 * Portrait uses LinearLayout params for the root container passed from initView. Landscape
	 * uses RelativeLayout params because the caller passes a RelativeLayout.
	 */
	private void initThirdLoginView(ViewGroup container) {
		int fbWidth;
		int fbHeight;

		fbWidth = (int) (mScreenWidth * Constants.ViewSize.BUTTON_FB_LOGIN[index]);
		fbHeight = (int) (fbWidth * Constants.ViewSize.BUTTON_FB_LOGIN[index + 2]);

		LinearLayout thirdLoginLayout = new LinearLayout(mContext);
		thirdLoginLayout.setOrientation(LinearLayout.HORIZONTAL);
		thirdLoginLayout.setGravity(Gravity.CENTER_VERTICAL);
		ViewGroup.LayoutParams thirdLoginLayoutParam;
		if (isPortrait) {
			// Row height is the icon height plus half a text size, the same height the google
			// entry uses.
			thirdLoginLayoutParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (fbHeight + mTextSize * 0.5));
			((LinearLayout.LayoutParams) thirdLoginLayoutParam).topMargin = (int) (mTextSize * 4);
		} else {
			thirdLoginLayoutParam = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					(int) (fbHeight + mTextSize * 0.5));
			((RelativeLayout.LayoutParams) thirdLoginLayoutParam)
					.addRule(RelativeLayout.CENTER_VERTICAL);
		}

		container.addView(thirdLoginLayout, thirdLoginLayoutParam);

		LinearLayout.LayoutParams normalParam = new LinearLayout.LayoutParams(
				fbWidth, fbHeight);
		normalParam.rightMargin = (int) (mTextSize * 0.5);

		// Only the entry at position 0 gets a left margin. Every icon entry gets a right margin of
		// half a text size.
		LinearLayout.LayoutParams firstParam = new LinearLayout.LayoutParams(
				fbWidth, fbHeight);
		firstParam.rightMargin = (int) (mTextSize * 0.5);
		firstParam.leftMargin = (int) (mTextSize * 0.5);

		// The google entry is a text label on a background drawable, so its width wraps the text
		// and its height matches the row rather than the icon size.
		LinearLayout.LayoutParams googleParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				(int) (fbHeight + 0.5 * mTextSize));
		googleParam.rightMargin = (int) (mTextSize * 0.5);

		List<ThirdLoginBean> thirdLoginBeans = EfunLoginUtils.getInstance()
				.getSortedThirdLoginBeanList();
		// Position i counts every entry, including unknown types. If an unrecognized type comes
		// first, the next entry gets normalParam and no left margin.
		for (int i = 0; i < thirdLoginBeans.size(); i++) {
			switch (thirdLoginBeans.get(i).getLoginType()) {
			case "google":
				if (i == 0) {
					// A leading google entry gets a left margin of 0.3 text sizes, smaller than
					// the 0.5 in firstParam used by icon entries.
					googleParam.leftMargin = (int) (mTextSize * 0.3);
				}
				btnGoogle = new TextView(mContext);
				btnGoogle.setGravity(Gravity.CENTER);
				btnGoogle.setText(getString("google"));
				btnGoogle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(float) (mTextSize * 0.8));
				btnGoogle.setTextColor(Color.WHITE);
				btnGoogle.getPaint().setFakeBoldText(true);

				btnGoogle.setBackgroundResource(EfunResourceUtil
						.findDrawableIdByName(mContext, "efun_ui_google"));
				thirdLoginLayout.addView(btnGoogle, googleParam);
				break;
			case "fb":
				btnFb = new ImageView(mContext);
				btnFb.setContentDescription("fb");
				btnFb.setTop(0);
				btnFb.setBackgroundResource(EfunResourceUtil
						.findDrawableIdByName(mContext, "efun_ui_fb"));
				if (i == 0) {
					thirdLoginLayout.addView(btnFb, firstParam);
				} else {
					thirdLoginLayout.addView(btnFb, normalParam);
				}
				break;
			case "vk":
				btnVk = new ImageView(mContext);
				btnVk.setContentDescription("vk");
				btnVk.setTop(0);
				btnVk.setBackgroundResource(EfunResourceUtil
						.findDrawableIdByName(mContext, "efun_ui_vk"));
				if (i == 0) {
					thirdLoginLayout.addView(btnVk, firstParam);
				} else {
					thirdLoginLayout.addView(btnVk, normalParam);
				}
				break;
			case "twitter":
				btnTwitter = new ImageView(mContext);
				btnTwitter.setContentDescription("twitter");
				btnTwitter.setTop(0);
				btnTwitter.setBackgroundResource(EfunResourceUtil
						.findDrawableIdByName(mContext, "efun_ui_twitter"));
				if (i == 0) {
					thirdLoginLayout.addView(btnTwitter, firstParam);
				} else {
					thirdLoginLayout.addView(btnTwitter, normalParam);
				}
				break;
			default:
				// Unrecognized types are only logged and are added to no layout.
				EfunLogUtil.logE("无法识别的第三方方式："
						+ thirdLoginBeans.get(i).getLoginType());
			}

		}

	}

	/**
	 * Returns null when the stored login type did not lead initView to create the mac button.
	 */
	public BaseLoginButton getBtnMacLogin() {
		return btnMacLogin;
	}

	/**
	 * Returns null when getPhoneOrder() was null during initView.
	 */
	public BaseLoginButton getBtnPhoneLogin() {
		return btnPhoneLogin;
	}

	public BaseLoginButton getBtnEfunLogin() {
		return btnEfunLogin;
	}

	public ImageView getBtnFb() {
		return btnFb;
	}

	public ImageView getBtnTwitter() {
		return btnTwitter;
	}

	public TextView getBtnGoogle() {
		return btnGoogle;
	}

	public ImageView getBtnVk() {
		return btnVk;
	}

	public BaseButton getBtnProblem() {
		return btnProblem;
	}
}
