/*
 * Stand-in for the platform SDK's EfunDynamicUrl (no registry serves it): login server URLs stored
 * in Efun.db, which override the ones in the resources.
 */
package com.talnora.core.url;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.db.EfunDatabase;

public class EfunDynamicUrl {

	/** null when no dynamic URLs are stored. */
	public static UrlBean getUrlBean(Context context) {
		String preferredUrl = EfunDatabase.getSimpleString(context, "Efun.db", "efunLoginPreferredUrl");
		String spareUrl = EfunDatabase.getSimpleString(context, "Efun.db", "efunLoginSpareUrl");
		if (TextUtils.isEmpty(preferredUrl) && TextUtils.isEmpty(spareUrl)) {
			return null;
		}
		return new UrlBean(preferredUrl, spareUrl);
	}
}
