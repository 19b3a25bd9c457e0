/*
 * Connects the EfunSDK platform to the SdkBase hooks. onCreate initialises the SDK, applies the
 * saved or device language, opens the ad wall and starts the login flow at once. A successful
 * login callback packs user id, sign and timestamp into JSON and hands it to
 * SdkBase.onLoginSuccess, which adds device fields and delivers the result once the game has
 * called showLogin. Game requests come in as JSON strings for events, payment, sharing and
 * Facebook links; they are parsed into SDK entity objects, and a JSONException from them is
 * swallowed. Activity lifecycle calls are passed on to the SDK, and several also report a numeric
 * platform status through efunPlatformByStatu.
 */
package com.brivinix.sdk.efun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.brivinix.main.ResUtils;
import com.brivinix.main.dfh3Activity;
import com.brivinix.sdk.SdkBase;
import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunToast;
import com.talnora.interfaces.feature.share.util.EfunFacebookShare;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.EfunLogoutListener;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.web.ads.inter.EfunAdsWeb;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

public class EfunSdkImpl extends SdkBase {
	/**
	 * Static, so it is shared by all instances. A successful login sets it, showPlatform reads it
	 * as the user id, and it stays 0 until login succeeds.
	 */
	static long uid = 0;
	private String mUserId = "";
	
	/**
	 * Replaced on each status report; only the latest entity is kept.
	 */
	public EfunPlatformEntity efunPlatformEntity = null;
	public EfunTrackingEventEntity trackingEventEntity = null;
	
	/**
	 * Order matters: super.onCreate must set m_pMainActivity and the SDK singleton must be
	 * initialised before doInitSDK and showLoginView use them.
	 */
	@Override
	public void onCreate(Activity activity) {
		super.onCreate(activity);
		EfunLogUtil.enableDebug(true);  
        EfunLogUtil.enableLogLevel(Log.VERBOSE);
        EfunSDK.getInstance().initial(activity);
        doInitSDK();
        showLoginView();
	}
	
	/**
	 * An empty stored LanType falls back to ResUtils.getLanguageType(). setCurLanguageType only
	 * saves and applies "1" or "4", so any other value is logged but leaves the SDK language
	 * unchanged.
	 */
	public void doInitSDK(){
		String pLanguageType = dfh3Activity.getContext().getSharedPreferences("SP", Context.MODE_PRIVATE).getString("LanType", "");
		if(pLanguageType == ""){
			pLanguageType = ResUtils.getLanguageType();
		}
		
		ResUtils.debug("LanguageType : " + pLanguageType);
		this.setCurLanguageType(pLanguageType);
		// 广告墙入口
		boolean callBeforeLogin = true;
		float beforeLoginRatio = 1f;
		float afterLoginRatio = 1f;
		EfunAdsWallEntity adsWallEntity = EfunAdsWallEntity.getAdsWallDefault(
				callBeforeLogin, beforeLoginRatio, afterLoginRatio,
				new EfunAdsWeb.CloseCallBack() {
					@Override
					public void webViewClosed() {
					}
				});
		EfunSDK.getInstance().efunAdsWall(m_pMainActivity, adsWallEntity);
	}
	
	@Override
	public void showLoginView(){
		ResUtils.debug("showLoginView");
		// Codes 1000 and 1006 both count as success: the user id goes into the static uid and
		// mUserId, and id, sign and timestamp go to the private onLoginSuccess with switch set to
		// false. Code 1101 opens a dialog that cannot be cancelled; its positive button exits
		// through exitSDk and its neutral button closes the dialog and restarts the login flow.
		// Any other code is ignored and leaves the player without a login until showLoginView runs
		// again.
		EfunLoginEntity efunLoginEntity = new EfunLoginEntity(
				new OnEfunLoginListener() {
					@Override
					public void onFinishLoginProcess(LoginParameters mPara) {
						if ("1000".equals(mPara.getCode()) || "1006".equals(mPara.getCode())) {
							uid = mPara.getUserId();
				            mUserId = String.valueOf(uid);
				            String signStr = mPara.getSign();
				            String timeStr = String.valueOf(mPara.getTimestamp());
				            ResUtils.debug("mUserId = " +  mPara.getUserId() + " signStr = " +signStr + " timeStr = " + timeStr);
				            EfunSdkImpl.this.onLoginSuccess(mUserId, signStr, timeStr, false);
						}else if("1101".equals(mPara.getCode())){
							AlertDialog.Builder ab = new  
	                                AlertDialog.Builder(m_pMainActivity); 
							ab.setTitle("温馨提示");  
	                        ab.setCancelable(false);  
	                        ab.setMessage("确认退出游戏吗？");  
	                        ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
	                              public void onClick(DialogInterface dialog, int which) {   
	                            	EfunSdkImpl.this.exitSDk();
	                            	
	                              }});  
	                        ab.setNeutralButton("取消", new DialogInterface.OnClickListener() {           
	                            public void onClick(DialogInterface dialog, int which) {  
	                                dialog.dismiss();
	                                EfunSdkImpl.this.showLoginView();
	                            }  
	                        });  
	                        ab.create().show();
						}
					}
				});
		efunLoginEntity.setAutoLoginType("mac");
		EfunSDK.getInstance().efunLogin(m_pMainActivity, efunLoginEntity);
	}
	
	/**
	 * Opens the JSON object and leaves it open so SdkBase.onLoginSuccess(JSONStringer) can add
	 * device fields and close it. Is_Dollar is always true here.
	 */
	private void onLoginSuccess(String uid, String token, String timestamp, boolean isSwitch){
		try{
			JSONStringer jsonObj = new JSONStringer().object().key("uid").value(uid)
            		.key("sign").value(token)
            		.key("Is_Dollar").value(true)
            		.key("timestamp").value(timestamp)
            		.key("switch").value(isSwitch);
			this.onLoginSuccess(jsonObj);
         } catch(Exception e) {
        	 e.printStackTrace();
         }
	}

	/**
	 * Nothing is reported until the SDK's afterLogout callback fires; then status 3 is reported
	 * and the activity is told about the logout.
	 */
	@Override
	public void logout() {
		EfunLogoutEntity logoutEntity = new EfunLogoutEntity(
				new EfunLogoutListener() {
					@Override
					public void afterLogout() {
						efunPlatformEntity = new EfunPlatformEntity(3);
						EfunSDK.getInstance().efunPlatformByStatu(m_pMainActivity, efunPlatformEntity);
						m_pMainActivity.onLogoutSuccess();
					}
				});
		EfunSDK.getInstance().efunLogout(m_pMainActivity, logoutEntity);
	}
	
	/**
	 * Only "1" and "4" are accepted. The value is saved under LanType in the "SP" preferences,
	 * which doInitSDK and SdkBase.getConfig read back; then "1" selects zh_CH and "4" selects
	 * en_US. Any other value, including an empty one, is ignored, and a null pStr throws
	 * NullPointerException. commit writes synchronously before the language is applied.
	 */
	@Override
	public void setCurLanguageType(String pStr){
		if(pStr.equals("1") || pStr.equals("4")){
			SharedPreferences sp = dfh3Activity.getContext().getSharedPreferences(
					"SP",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("LanType", pStr);
			editor.commit();
			// 多语言设置
			if(pStr.equals("1")){
				EfunSDK.getInstance().efunSetLanguage(m_pMainActivity,"zh_CH");
			}else{
				EfunSDK.getInstance().efunSetLanguage(m_pMainActivity,"en_US");
			}
		}
	}
	
	/**
	 * Expects a JSON object with a string "type". Types 0, 1, 3, 5 and 6 send fixed tracking event
	 * names, 2 passes "body" to showPlatform, 4 passes "body" to onUpgradeEvent, and any other
	 * type does nothing. If "type" is missing, getString throws and the event is dropped.
	 */
	@Override
	public void onSendEvent(String eventStr){
		ResUtils.debug("onSendEvent:" + eventStr);
		try{
			JSONTokener jsonParser = new JSONTokener(eventStr);
			JSONObject person = (JSONObject)jsonParser.nextValue();
			String eventType = person.getString("type");
			
			if(eventType.equals("0")){
				trackingEventEntity = new EfunTrackingEventEntity("rl");
				EfunSDK.getInstance().efunTrackingEvent(m_pMainActivity, trackingEventEntity);
			}else if(eventType.equals("1")){
				trackingEventEntity = new EfunTrackingEventEntity("lv1");
				EfunSDK.getInstance().efunTrackingEvent(m_pMainActivity, trackingEventEntity);
			}else if(eventType.equals("2")){
				String bodyStr = person.getString("body");
				showPlatform(bodyStr);
			}else if(eventType.equals("3")){ // 完成新手引导
				trackingEventEntity = new EfunTrackingEventEntity("newRole_finishguide");
				EfunSDK.getInstance().efunTrackingEvent(m_pMainActivity, trackingEventEntity);
			}else if(eventType.equals("4")){ // 升级事件
				String bodyStr = person.getString("body");
				onUpgradeEvent(bodyStr);
			}else if(eventType.equals("5")){ // 加入公会
				trackingEventEntity = new EfunTrackingEventEntity("join_union");
				EfunSDK.getInstance().efunTrackingEvent(m_pMainActivity, trackingEventEntity);
			}else if(eventType.equals("6")){ // 首次充值
				trackingEventEntity = new EfunTrackingEventEntity("first_recharge");
				EfunSDK.getInstance().efunTrackingEvent(m_pMainActivity, trackingEventEntity);
			}
		}catch(JSONException e){
			
		}
	}
	
	/**
	 * Reports status 1 with role details taken from gameRoleID, gameRoleLevel, gameRoleName and
	 * serverID. gameRoleID fills both the credit id and the role id. The user id comes from the
	 * static uid, so it is "0" if this runs before a successful login. A missing key stops the
	 * method before anything is reported.
	 */
	public void showPlatform(String platformStr){
		try{
			JSONTokener jsonParser = new JSONTokener(platformStr);
			JSONObject person = (JSONObject)jsonParser.nextValue();
			efunPlatformEntity = new EfunPlatformEntity(1);
			efunPlatformEntity.setCreditId(person.getString("gameRoleID"));
			efunPlatformEntity.setRemark("");
			efunPlatformEntity.setRoleId(person.getString("gameRoleID"));
			efunPlatformEntity.setRoleLevel(person.getString("gameRoleLevel"));
			efunPlatformEntity.setRoleName(person.getString("gameRoleName"));
			efunPlatformEntity.setServerCode(person.getString("serverID"));
			efunPlatformEntity.setUserId("" + EfunSdkImpl.uid);
			efunPlatformEntity.setPlatformStatu(1);
			EfunSDK.getInstance().efunPlatformByStatu(m_pMainActivity, efunPlatformEntity);
		
		}catch(JSONException e){
			
		}
	}

	/**
	 * All nine keys must be present because getString throws on a missing one; creditId and
	 * payMoney are only checked for presence and are not passed on. The pay type is PAY_GOOGLE,
	 * and both callbacks only write a log line, so the game gets no payment result from here.
	 */
	@Override
	public void payment(String paymentStr){
		ResUtils.debug("payment:" + paymentStr);
		try{
			JSONTokener jsonParser = new JSONTokener(paymentStr);
			JSONObject person = (JSONObject)jsonParser.nextValue();
			person.getString("creditId");
			person.getString("payMoney");
			String productId = person.getString("productId");
			String remark = person.getString("remark");
			String roleid = person.getString("roleid");
			String roleLevel = person.getString("roleLevel");
			String roleName = person.getString("roleName");
			String userId = person.getString("userId");
			String serverCode = person.getString("serverCode");
			
			EfunPayEntity efunPayEntity = new EfunPayEntity(
					EfunPayType.PAY_GOOGLE, userId, serverCode, roleid, roleName, roleLevel,
					remark, productId, new EfunPayCallBack() {
						@Override
						public void onPaySuccess(Bundle status) {
							android.util.Log.i("efun", "===========success==============");
							
						}
						
						@Override
						public void onPayFailure(Bundle status) {
							android.util.Log.i("efun", "===========failure==============");
						}
					});
			EfunSDK.getInstance().efunPay(m_pMainActivity, efunPayEntity);
		}catch(JSONException e){
			
		}
	}
	
	/**
	 * After resume is passed to the SDK, status 5 is reported.
	 */
	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		EfunSDK.getInstance().onResume(m_pMainActivity);
		
		efunPlatformEntity = new EfunPlatformEntity(5);
		EfunSDK.getInstance().efunPlatformByStatu(
				m_pMainActivity, efunPlatformEntity);
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		EfunSDK.getInstance().onPause(m_pMainActivity);
	}

	/**
	 * After stop is passed to the SDK, status 4 is reported.
	 */
	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		EfunSDK.getInstance().onStop(m_pMainActivity);
		efunPlatformEntity = new EfunPlatformEntity(4);
		EfunSDK.getInstance().efunPlatformByStatu(m_pMainActivity, efunPlatformEntity);
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		EfunSDK.getInstance().onDestroy(m_pMainActivity);
	}

	/**
	 * Does not call super, whose version is empty anyway.
	 */
	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		EfunSDK.getInstance().onActivityResult(m_pMainActivity, requestCode, resultCode, data);
	}
	
	/**
	 * Reports status 6 and then asks the activity to exit. The login dialog's positive button also
	 * comes through here.
	 */
	@Override
	public void exitSDk() {
		efunPlatformEntity = new EfunPlatformEntity(
				6);
		EfunSDK.getInstance()
				.efunPlatformByStatu(m_pMainActivity, efunPlatformEntity);
		m_pMainActivity.exitGame();
	}
	
	/**
	 * Only the exact levels 4, 10, 16, 22 and 30 send an event, named "lv" followed by the level:
	 * "10" sends lv10, while "11" or "010" send nothing.
	 */
	protected void onUpgradeEvent(String pStr){
		try{
			JSONTokener jsonParser = new JSONTokener(pStr);
			JSONObject person = (JSONObject)jsonParser.nextValue();
			String pRoleLevel = person.getString("gameRoleLevel");
			if(pRoleLevel.equals("4")){
				trackingEventEntity = new EfunTrackingEventEntity("lv4");
				EfunSDK.getInstance().efunTrackingEvent(m_pMainActivity, trackingEventEntity);
			}else if(pRoleLevel.equals("10")){
				trackingEventEntity = new EfunTrackingEventEntity("lv10");
				EfunSDK.getInstance().efunTrackingEvent(m_pMainActivity, trackingEventEntity);
			}else if(pRoleLevel.equals("16")){
				trackingEventEntity = new EfunTrackingEventEntity("lv16");
				EfunSDK.getInstance().efunTrackingEvent(m_pMainActivity, trackingEventEntity);
			}else if(pRoleLevel.equals("22")){
				trackingEventEntity = new EfunTrackingEventEntity("lv22");
				EfunSDK.getInstance().efunTrackingEvent(m_pMainActivity, trackingEventEntity);
			}else if(pRoleLevel.equals("30")){
				trackingEventEntity = new EfunTrackingEventEntity("lv30");
				EfunSDK.getInstance().efunTrackingEvent(m_pMainActivity, trackingEventEntity);
			}
		}catch(JSONException e){
			
		}
	}
	
	/**
	 * Only type "fbsocial" does anything, opening "body" as a URI; both keys must still exist for
	 * any type, or the request is dropped.
	 */
	@Override
	public void toFacebook(String pStr){
		try{
			JSONTokener jsonParser = new JSONTokener(pStr);
			JSONObject person = (JSONObject)jsonParser.nextValue();
			String type = person.getString("type");
			String bodyStr = person.getString("body");
			if(type.equals("fbsocial")){
				onFBSocial(bodyStr);
			}
		}catch(JSONException e){
			
		}
	}
	
	/**
	 * Uses an implicit VIEW intent, so the system chooses the app. startActivity throws
	 * ActivityNotFoundException if no app can handle the URI.
	 */
	protected void onFBSocial(String pStr){
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri contentUrl = Uri.parse(pStr);
		intent.setData(contentUrl);
		m_pMainActivity.startActivity(intent);
	}

	@Override
	public void toShare(String pStr){
		fbOnlineShare(pStr);
	}
	
	/**
	 * title and desc become the caption and description; cusTxt must exist but is not used. The
	 * link and picture URLs are fixed. Success notifies the activity through ShareSuccessResult,
	 * while failure only shows a short toast.
	 */
	private void fbOnlineShare(String pStr){
		ResUtils.debug("fbOnlineShare:" + pStr);
		try{
			JSONTokener jsonParser = new JSONTokener(pStr);
			JSONObject person = (JSONObject)jsonParser.nextValue();
			String title = person.getString("title");
			String desc = person.getString("desc");
			person.getString("cusTxt");
			
			String shareLinkUrl = "https://play.google.com/store/apps/details?id=com.example.game.en";
			String sharePictureUrl = "https://images.example/share/picture.png";
			String shareCaption = title;
			String shareDescription = desc;
			EfunShareEntity efunShareEntity = EfunFacebookShare.getFBOnlineShareEntity(shareLinkUrl, sharePictureUrl, shareCaption, shareDescription, new EfunShareCallback() {
						
						@Override
						public void onShareSuccess(Bundle status) {
							EfunSdkImpl.this.ShareSuccessResult();
						}
						
						@Override
						public void onShareFail(Bundle status) {
							EfunToast.showS(m_pMainActivity, "onShareFail");
						}
					});
			EfunSDK.getInstance().efunShare(m_pMainActivity, efunShareEntity);
		}catch(JSONException e){
			
		}
	}

	/**
	 * Gives the activity an empty string as the share result.
	 */
	public void ShareSuccessResult(){
		m_pMainActivity.onShareSuccess("");
	}

}
