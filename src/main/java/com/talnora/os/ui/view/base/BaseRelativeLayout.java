package com.talnora.os.ui.view.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnora.os.utils.EfunUIHelper;

import java.util.List;

/**
 * A view with a row of buttons along its bottom and, centred in the space above them, a vertical
 * container that its subclass fills in initView.
 */
public abstract class BaseRelativeLayout extends RelativeLayout {

	protected Context mContext;
	protected int mScreenWidth;
	protected float mTextSize;
	protected boolean isPortrait;
	/**
	 * 0 in portrait and 1 in landscape, to pick an entry of a Constants.ViewSize array.
	 */
	protected int index;
	protected LinearLayout centerContainer;

	public BaseRelativeLayout(Context context) {
		super(context);
		mContext = context;
		mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
		mTextSize = BaseViewHelper.getTextSize(context);
		isPortrait = BaseViewHelper.isPortrait(context);
		index = isPortrait ? 0 : 1;

		LinearLayout bottomLayout = new LinearLayout(context);
		bottomLayout.setId(EfunUIHelper.generateViewId());
		RelativeLayout.LayoutParams bottomParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (int) (mTextSize * 3));
		bottomParam.addRule(ALIGN_PARENT_BOTTOM);
		addView(bottomLayout, bottomParam);

		// centerContainer only wraps its content, so a body filling the space above the bottom row
		// centres it.
		LinearLayout body = new LinearLayout(context);
		body.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams bodyParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		bodyParam.addRule(ABOVE, bottomLayout.getId());
		addView(body, bodyParam);

		centerContainer = new LinearLayout(context);
		centerContainer.setOrientation(LinearLayout.VERTICAL);
		centerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		body.addView(centerContainer, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		initView();

		// The buttons share the row equally.
		for (BaseButton btn : getBottomBtnList()) {
			bottomLayout.addView(btn, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
	}

	public abstract void initView();

	public abstract List<BaseButton> getBottomBtnList();

	protected String getString(String name) {
		return BaseViewHelper.getString(mContext, name);
	}
}
