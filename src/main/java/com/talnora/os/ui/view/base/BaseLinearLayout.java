package com.talnora.os.ui.view.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A vertical, horizontally centred view that its subclass fills in initView.
 */
public abstract class BaseLinearLayout extends LinearLayout {

	protected Context mContext;
	protected int mScreenWidth;
	protected float mTextSize;
	protected boolean isPortrait;
	/**
	 * 0 in portrait and 1 in landscape, to pick an entry of a Constants.ViewSize array.
	 */
	protected int index;
	protected LinearLayout container;

	public BaseLinearLayout(Context context) {
		super(context);
		mContext = context;
		mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
		mTextSize = BaseViewHelper.getTextSize(context);
		isPortrait = BaseViewHelper.isPortrait(context);
		index = isPortrait ? 0 : 1;

		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		container = this;

		initView();
	}

	public abstract void initView();

	protected String getString(String name) {
		return BaseViewHelper.getString(mContext, name);
	}
}
