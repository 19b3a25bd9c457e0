/*
 * Holds, in one shared instance, the login switch settings, the order of each third-party login
 * button, a login counter and a cached MAC-bind user name. Orders come either from a server switch
 * config via initThirdOrder, reached from initLoginSwitch or from the stored copy in getLoginBean
 * when its code is "1000", or from local resources via setDefaultLogin.
 * getSortedThirdLoginBeanList then turns whichever orders are set into a sorted list. The bind
 * status is read from a file on external storage or else requested from the server, and a
 * non-empty server answer is written back to that file.
 */
package com.talnora.os.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunFileUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.bean.CheckMacBindCallbackParam;
import com.talnora.os.bean.ThirdLoginBean;
import com.talnora.os.callback.CheckMAcBindOrNot;
import com.talnora.os.control.ProxyManager;
import com.talnora.os.control.RequestManager;
import com.talnora.platform.login.comm.bean.SwitchLoginBean;
import com.talnora.platform.login.comm.bean.SwitchParameters;
import com.talnora.platform.login.comm.callback.OnEfunSwitchCallBack;
import com.talnora.platform.login.comm.utils.EfunSwitchHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EfunLoginUtils {
	
	/**
	 * Created lazily by getInstance on first call; every order field below lives on this one
	 * object.
	 */
	public static EfunLoginUtils efunLoginUtils;

	/**
	 * Cached switch config; null until the switch callback runs or getLoginBean rebuilds it from
	 * the database.
	 */
	private SwitchLoginBean loginBean;

	private EfunLoginUtils(){}
	public static EfunLoginUtils getInstance(){
		if(efunLoginUtils == null){
			efunLoginUtils = new EfunLoginUtils();
		}
		return efunLoginUtils;
	}

	/**
	 * 初始化登录开关
	 * @param context
	 */
	public void initLoginSwitch(final Context context){
		// The callback picks the order source: a missing bean, an empty code or any code other
		// than "1000" falls back to local resources; otherwise the server orders are used.
		EfunSwitchHelper.switchInitByTypeNames(context, "login", new OnEfunSwitchCallBack() {
			@Override public void switchCallBack(SwitchParameters parameters) {
				loginBean = parameters.getSwitchLoginBean();
				if(loginBean==null||TextUtils.isEmpty(loginBean.getCode())||!"1000".equals(loginBean.getCode())){
					setDefaultLogin(context);
				}else{
					initThirdOrder(context);
				}

			}
		});
	}

	/**
	 * A non-empty name in the file counts as bound without a request. An empty file, a read
	 * IOException or unmounted storage all go to the server instead.
	 */
	public void initMacBindStatus (Context cxt) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			String dataPath = sdcardPath + File.separator + "Android" + File.separator + "data" + File.separator;
			String path = (dataPath+"efun"+File.separator+"mac_status.txt");
			String bindUserName = null;
			try {
				bindUserName = EfunFileUtil.readFile(path);
				if (!TextUtils.isEmpty(bindUserName)) {
					CheckMacBindCallbackParam callbackParam = new CheckMacBindCallbackParam();
					callbackParam.setHasBound(true);
					callbackParam.setUserName(bindUserName);
					ProxyManager.getInstance().setCheckMacBindCallbackParam(callbackParam);
				}else {
					setMacBindParamFromServer(cxt);
				}
			} catch (IOException e) {
				e.printStackTrace();
				setMacBindParamFromServer(cxt);
			}
		}else {
			setMacBindParamFromServer(cxt);
		}
	}

	/**
	 * Request type 22 with the key "check_mac_before_login"; the callback stores the result in
	 * ProxyManager and then tries to cache the name.
	 */
	private void setMacBindParamFromServer (Context cxt) {
		RequestManager.getInstance().requestEntrance(cxt, 22, new String [] {"check_mac_before_login"}, new CheckMAcBindOrNot() {
			@Override public void onFinish(boolean hasBound, String userName) {
				CheckMacBindCallbackParam callbackParam = new CheckMacBindCallbackParam();
				callbackParam.setHasBound(hasBound);
				callbackParam.setUserName(userName);
				ProxyManager.getInstance().setCheckMacBindCallbackParam(callbackParam);
				// An unbound result usually carries an empty name, which saveBindUserName skips,
				// so unbound devices are asked again on each initMacBindStatus call.
				saveBindUserName(userName);
			}
		});
	}

	public void saveBindUserName (String userName) {
		// Writes to the same path that initMacBindStatus reads, so the next start finds the name
		// locally.
		if (!TextUtils.isEmpty(userName) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				/**
				 * 如果 MAC 地址绑定了用户名则保存到下面路径
				 * sdcard/Android/data/efun/mac_status.txt
				 */
				String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
				String dataPath = sdcardPath + File.separator + "Android" + File.separator + "data" + File.separator;
				String path = (dataPath+"efun"+File.separator+"mac_status.txt");
				EfunLogUtil.logI("mac_bind_loacation : " + path + "userName = " +userName);
				EfunFileUtil.writeFileData(path, userName);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 记录登录的次数
	 * @param cxt
	 */
	public void saveLoginCount(Context cxt){
		// Read, increment and write are separate database calls, so two concurrent calls can both
		// write the same count.
		int count = EfunDatabase.getSimpleInteger(cxt, "Efun.db", "login_count");
		count++;
		EfunDatabase.saveSimpleInteger(cxt, "Efun.db", "login_count", count);
		EfunLogUtil.logI("登录次数："+count);
	}

	/**
	 * 获取登录次数
	 * @param cxt
	 * @return
	 */
	public int getLoginCount(Context cxt){
		int count = EfunDatabase.getSimpleInteger(cxt, "Efun.db", "login_count");
		return count;
	}


	/**
	 * 获取登录开关配置
	 * @return
	 */
	public SwitchLoginBean getLoginBean(Context context){
		// Once loginBean is set, the database is not consulted again for the life of the instance.
		if(loginBean==null){
			// The stored value is a JSON object whose "login" key holds the switch JSON as a
			// string.
			String loginConfigStr = EfunDatabase.getSimpleString(context, "Efun.db", "login");
			if(!TextUtils.isEmpty(loginConfigStr)){
				try {
					JSONObject loginJson = new JSONObject(loginConfigStr);
					String loginStr = loginJson.optString("login");
					EfunLogUtil.logI("-->loginStr="+loginStr);
					if(!TextUtils.isEmpty(loginStr)){
						loginBean = new SwitchLoginBean(loginStr);
						// Only code "1000" fills the orders here. Any other code leaves them
						// unset; setDefaultLogin is not called from this path.
						if(loginBean!=null&&!TextUtils.isEmpty(loginBean.getCode())&&"1000".equals(loginBean.getCode())){
							initThirdOrder(context);
						}
					}
				} catch (JSONException e) {
					Log.i("efun", "getLoginBean==>json解析异常："+e.getMessage());
					e.printStackTrace();
				}
			}
		}
		return loginBean;
	}

	/**
	 * A null order means that login type is hidden. A number is its position, which
	 * getSortedThirdLoginBeanList sorts on.
	 */
	private Integer vkOrder;
	private Integer fbOrder;
	private Integer googleOrder;
	private Integer twitterOrder;
	private Integer phoneOrder;
	/**
	 * True after setDefaultLogin, false after initThirdOrder.
	 */
	private boolean isDefault;

	/**
	 * Requires loginBean to be non-null. Each order is set only when its "order" value is present
	 * and, for fb, twitter and vk, the matching local credential exists. Orders left from an
	 * earlier call stay as they were.
	 */
	private void initThirdOrder(Context context){
		EfunLogUtil.logI("使用服务端配置初始化第三方登录");
		//第三方登录顺序
		String google = loginBean.getGoogle();
		String fb = loginBean.getFb();
		String twitter = loginBean.getTwitter();
		String vk = loginBean.getVk();
		isDefault = false;
		try {
			// A JSONException anywhere stops parsing, but orders already set before the failing
			// step remain.
			JSONObject loginJson = new JSONObject(loginBean.getRawdata());
			if(!TextUtils.isEmpty(google)) {
				JSONObject g = new JSONObject(google);
				String gOrder = g.optString("order");
				if(!TextUtils.isEmpty(gOrder)){
					googleOrder = Integer.parseInt(gOrder);
				}

			}
			if(!TextUtils.isEmpty(fb)){
				JSONObject f = new JSONObject(fb);
				String fOrder = f.optString("order");
				if(!TextUtils.isEmpty(fOrder)&&!TextUtils.isEmpty(EfunResConfiguration.getApplicationId(context))){
					fbOrder = Integer.parseInt(fOrder);
				}
			}

			if(!TextUtils.isEmpty(twitter)){
				JSONObject f = new JSONObject(twitter);
				String tOrder = f.optString("order");
				String twitterId = EfunResourceUtil.findStringByName(context, "twitter_API_KEY");
				if(!TextUtils.isEmpty(tOrder)&&!TextUtils.isEmpty(twitterId)){
					twitterOrder = Integer.parseInt(tOrder);
				}
			}
			if(!TextUtils.isEmpty(vk)){
				JSONObject f = new JSONObject(vk);
				String vOrder = f.optString("order");
				// A resource value of 0 is treated as no VK app configured, so VK stays hidden
				// even if the server gives an order.
				int efunVkId = EfunHelper.getIntResByName(context, "com_vk_sdk_AppId");
				if(!TextUtils.isEmpty(vOrder)&&efunVkId!=0){
					vkOrder = Integer.parseInt(vOrder);
				}
			}

			// Phone login is read from the raw top-level JSON under "phonelogin", not from a bean
			// getter like the others.
			String phone = loginJson.optString("phonelogin","");
			if(!TextUtils.isEmpty(phone)){
				JSONObject p = new JSONObject(phone);
				String pOrder = p.optString("order");
				if(!TextUtils.isEmpty(pOrder)){
					phoneOrder = Integer.parseInt(pOrder);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		EfunLogUtil.logI("phoneOrder="+phoneOrder+" ,googleOrder="+googleOrder+" ,fbOrder="+fbOrder+",twitterOrder="+twitterOrder+" ,vkOrder="+vkOrder);

	}

	/**
	 * Fixed positions: google 1, fb 2, twitter 3, vk 4, phone 5. For example, with Google set to
	 * "Y", an fb ID present and no twitter or VK values, only googleOrder=1 and fbOrder=2 are set.
	 * A type whose flag is off keeps any order set earlier.
	 */
	public void  setDefaultLogin(Context context){
		EfunLogUtil.logI("使用本地配置初始化第三方登录");
		isDefault = true;
		String showGoogleLogin = EfunResourceUtil.findStringByName(context, "efun_show_google_login");
		// GOOGLE开关：配置为 Y 时开启
		if("Y".equalsIgnoreCase(showGoogleLogin)) {
			googleOrder = 1;
		}
		String fbId = EfunResourceUtil.findStringByName(context, "efunFBApplicationId");
		// FB开关：配置了 FB 应用 ID 时开启
		if(!TextUtils.isEmpty(fbId)) {
			fbOrder = 2;
		}

		String twitterId = EfunResourceUtil.findStringByName(context, "twitter_API_KEY");
		//twitter开关
		if(!TextUtils.isEmpty(twitterId)) {
			twitterOrder = 3;
		}

		int efunVkId = EfunHelper.getIntResByName(context, "com_vk_sdk_AppId");
		//vk开关
		if(efunVkId!=0) {
			vkOrder = 4;
		}

		String  showPhoneLogin = EfunResourceUtil.findStringByName(context, "efun_show_phone_login");
		if("Y".equalsIgnoreCase(showPhoneLogin)){
			phoneOrder = 5;
		}

	}


	/**
	 * Phone login is never added here; its order is read through getPhoneOrder.
	 */
	public List<ThirdLoginBean> getSortedThirdLoginBeanList(){
		List<ThirdLoginBean> thirdLoginBeans = new ArrayList<>();
		if(fbOrder!=null){
			ThirdLoginBean loginBean = new ThirdLoginBean();
			loginBean.setLoginType("fb");
			loginBean.setOrder(fbOrder);
			thirdLoginBeans.add(loginBean);
		}
		if(googleOrder!=null){
			ThirdLoginBean loginBean = new ThirdLoginBean();
			loginBean.setLoginType("google");
			loginBean.setOrder(googleOrder);
			thirdLoginBeans.add(loginBean);
		}
		if(twitterOrder!=null){
			ThirdLoginBean loginBean = new ThirdLoginBean();
			loginBean.setLoginType("twitter");
			loginBean.setOrder(twitterOrder);
			thirdLoginBeans.add(loginBean);
		}
		if(vkOrder!=null){
			ThirdLoginBean loginBean = new ThirdLoginBean();
			loginBean.setLoginType("vk");
			loginBean.setOrder(vkOrder);
			thirdLoginBeans.add(loginBean);
		}


		// Sorting relies on the natural ordering of ThirdLoginBean. An empty list is returned if
		// no order was set.
		Collections.sort(thirdLoginBeans);

		return thirdLoginBeans;
	}

	public Integer getVkOrder() {
		return vkOrder;
	}

	public void setVkOrder(Integer vkOrder) {
		this.vkOrder = vkOrder;
	}

	public Integer getFbOrder() {
		return fbOrder;
	}

	public void setFbOrder(Integer fbOrder) {
		this.fbOrder = fbOrder;
	}

	public Integer getGoogleOrder() {
		return googleOrder;
	}

	public void setGoogleOrder(Integer googleOrder) {
		this.googleOrder = googleOrder;
	}

	public Integer getTwitterOrder() {
		return twitterOrder;
	}

	public void setTwitterOrder(Integer twitterOrder) {
		this.twitterOrder = twitterOrder;
	}

	public Integer getPhoneOrder() {
		return phoneOrder;
	}

	public void setPhoneOrder(Integer phoneOrder) {
		this.phoneOrder = phoneOrder;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean aDefault) {
		isDefault = aDefault;
	}
	
	
}
