/*
 * Builds a grid of help-center action buttons inside centerContainer and exposes each button so
 * other code can attach handlers. initView first creates the buttons and decides which ones join
 * btnList, then splits btnList into horizontal rows, then stacks those rows in centerContainer,
 * each with a top margin of one text size. The upgrade button is always created, but it is listed
 * only for some login states. The footer holds a single help-center button.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.talnora.core.db.EfunDatabase;
import com.talnora.os.control.ProxyManager;
import com.talnora.os.ui.view.base.BaseButton;
import com.talnora.os.ui.view.base.BaseRelativeLayout;
import com.talnora.os.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户问题主界面view
 * 
 */
public class HelpCenterView extends BaseRelativeLayout {

	/**
	 * Buttons to place, in display order. initButtons fills this list and initButtonLayout reads
	 * it, so initButtons must run first.
	 */
	private List<BaseButton> btnList;
	private List<LinearLayout> layoutList;

	private BaseButton btnUpgrade;
	private BaseButton btnChangePwd;
	private BaseButton btnBindEmail;
	private BaseButton btnContactCS;
	private BaseButton btnUUID;

	public HelpCenterView(Context context) {
		super(context);
	}

	@Override
	public void initView() {

		initButtons();

		initButtonLayout();

		LinearLayout.LayoutParams btnLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		btnLayoutParam.topMargin = (int) mTextSize;
		for (LinearLayout btnLayout : layoutList) {
			centerContainer.addView(btnLayout, btnLayoutParam);
		}

	}

	private void initButtonLayout() {
		int btnWidth;
		int btnHeight;
		int columnCount;
		int extraRow;

		// Width is mScreenWidth times BUTTON_PROBLEM[index]. BUTTON_PROBLEM[index + 2] acts as a
		// height-to-width ratio applied to that width.
		btnWidth = (int) (mScreenWidth * Constants.ViewSize.BUTTON_PROBLEM[index]);
		btnHeight = (int) (btnWidth * Constants.ViewSize.BUTTON_PROBLEM[index + 2]);
		columnCount = isPortrait ? 2 : 4;
		// Rows round up. With five buttons in portrait the rows are [0,1], [2,3] and [4]. In
		// landscape five buttons give one row of four plus a row holding the fifth. Four buttons
		// fill exactly two portrait rows or one landscape row.
		extraRow = (btnList.size() % columnCount == 0) ? 0 : 1;

		layoutList = new ArrayList<LinearLayout>();

		LinearLayout.LayoutParams btnParam1 = new LinearLayout.LayoutParams(
				btnWidth, btnHeight);
		LinearLayout.LayoutParams btnParam2 = new LinearLayout.LayoutParams(
				btnWidth, btnHeight);
		// Only buttons after the first in a row take btnParam2, so the gap falls between buttons
		// and never before the first one.
		if (isPortrait) {
			btnParam2.leftMargin = (int) mTextSize;
		} else {
			btnParam2.leftMargin = (int) (mTextSize * 0.3);
		}

		for (int i = 0; i < btnList.size() / columnCount + extraRow; i++) {
			LinearLayout btnLayout = new LinearLayout(mContext);
			for (int j = 0; j < columnCount; j++) {
				// Position in btnList of column j in row i. The break stops filling the last,
				// partial row.
				int index = columnCount * i + j;
				if (index >= btnList.size()) {
					break;
				}
				if (j == 0) {
					btnLayout.addView(btnList.get(index), btnParam1);
				} else {
					btnLayout.addView(btnList.get(index), btnParam2);
				}
			}
			layoutList.add(btnLayout);
		}
	}

	private void initButtons() {
		// “MAC升级”按钮
		btnUpgrade = new BaseButton(mContext, false, true);
		btnUpgrade.setTextColorSign(7);
		btnUpgrade.getTv().setText(getString("btn_mac_upgrade"));
		btnChangePwd = new BaseButton(mContext, false, true);
		btnChangePwd.setTextColorSign(7);
		btnChangePwd.getTv().setText(getString("btn_change_password"));
		btnBindEmail = new BaseButton(mContext, false, true);
		btnBindEmail.setTextColorSign(7);
		btnBindEmail.getTv().setText(getString("btn_bind_email"));
		btnContactCS = new BaseButton(mContext, false, true);
		btnContactCS.setTextColorSign(7);
		btnContactCS.getTv().setText(getString("btn_contact_cs"));
		btnUUID = new BaseButton(mContext, false, true);
		btnUUID.setTextColorSign(7);
		btnUUID.getTv().setText(getString("btn_uuid"));

		btnList = new ArrayList<BaseButton>();
		// Upgrade is listed only when this stored login type is null, empty or "mac", and
		// getCheckMacBindCallbackParam() is null or reports isHasBound() false. Otherwise the grid
		// starts with the change-password button.
		String loginType = EfunDatabase.getSimpleString(mContext,
				"Efun.db", "login_type_key");

		// 只有游客模式登录且未绑定时才显示升级按钮
		if (TextUtils.isEmpty(loginType)
				|| (!TextUtils.isEmpty(loginType) && "mac".equals(loginType))) {
			if (ProxyManager.getInstance().getCheckMacBindCallbackParam() == null
					|| (ProxyManager.getInstance()
							.getCheckMacBindCallbackParam() != null && !ProxyManager
							.getInstance().getCheckMacBindCallbackParam()
							.isHasBound())) {
				btnList.add(btnUpgrade);
			}
		}
		btnList.add(btnChangePwd);
		btnList.add(btnBindEmail);
		btnList.add(btnContactCS);
		btnList.add(btnUUID);
	}

	public BaseButton getBtnContactCS() {
		return btnContactCS;
	}

	public BaseButton getBtnBindEmail() {
		return btnBindEmail;
	}

	public BaseButton getBtnUUID() {
		return btnUUID;
	}

	public BaseButton getBtnChangePwd() {
		return btnChangePwd;
	}

	public BaseButton getBtnUpgrade() {
		return btnUpgrade;
	}

	@Override
	public List<BaseButton> getBottomBtnList() {
		// Each call returns a new local list with one new button labelled "user_help_center". The
		// btnList field is not touched.
		List<BaseButton> btnList = new ArrayList<BaseButton>();
		BaseButton btn = new BaseButton(mContext, true, false);
		btn.getTv().setText(getString("user_help_center"));
		btnList.add(btn);

		return btnList;
	}

}
