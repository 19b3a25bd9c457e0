/*
 * Provides the default bridge between the game activity and a channel SDK. createSdk picks a
 * subclass by SdkCfg.SD_TYPE and builds it by reflection, onCreate stores the activity, and the
 * remaining lifecycle and feature hooks are empty or minimal defaults for subclasses to override.
 * Finishing a login needs two things kept in shared fields: the game must have asked for login
 * through showLogin, and a subclass must have built the login JSON through onLoginSuccess.
 * notifyLoginSuccess passes the login to the activity only once both hold, so the two calls may
 * come in either order. getConfigStr builds a small configuration JSON and hands it to the
 * activity.
 */
package com.brivinix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;

import com.brivinix.main.GameConfig;
import com.brivinix.main.ResUtils;
import com.brivinix.main.dfh3Activity;

import org.json.JSONStringer;

public class SdkBase {

	/**
	 * Stays null until onCreate runs, so every method that calls back into the activity needs
	 * onCreate to have run first.
	 */
	protected dfh3Activity m_pMainActivity;
	/**
	 * Becomes true once the game asks for login; nothing in this class resets it.
	 */
	protected boolean m_bIsShowLogin = false;
	/**
	 * Holds the finished login JSON text; empty until onLoginSuccess(JSONStringer) completes.
	 */
	protected String m_pLoginStr = "";
	
    /**
     * Maps SD_TYPE 0 to 5 to a class name and creates it through its no-argument constructor. An
     * unknown type leaves the name empty, so Class.forName throws, the stack trace is printed and
     * null is returned. Any other load or construction failure also returns null, so callers must
     * check for null.
     */
    public static SdkBase createSdk(){
        String classStr = "";
        switch(SdkCfg.SD_TYPE){
            case 0:
                classStr = "com.brivinix.sdk.empty.EmptySdkImpl";
                break;
            case 1:
                classStr = "com.brivinix.sdk.quick.QuickSdkImpl";
                break;
            case 2:
                classStr = "com.brivinix.sdk.coolpad.CoolpadSdkImpl";
                break;
            case 3:
                classStr = "com.brivinix.sdk.yaowan.YaowanSdkImpl";
                break;
            case 4:
                classStr = "com.brivinix.sdk.nubia.NubiaSdkImpl";
                break;
            case 5:
            	classStr = "com.brivinix.sdk.efun.EfunSdkImpl";
            	break;
            default:
                break;
        }
        SdkBase iBase = null;
        try{
            Class classType = Class.forName(classStr);
            Object obj = classType.newInstance();
            iBase = (SdkBase)obj;
        } catch(Exception e){
            e.printStackTrace();
        }
        return iBase;
    }
    
	/**
	 * Throws ClassCastException if the activity is not a dfh3Activity.
	 */
	public void onCreate(Activity activity) {
		m_pMainActivity = (dfh3Activity) activity;
	}

	public void onStart(Activity activity) {
	}
	
	public void onRestart(Activity activity) {
	}
	
	public void onStop(Activity activity) {
	}
	
	public void onDestroy(Activity activity) {
	}
	
	public void onNewIntent(Intent intent) {
	}
	
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public void onPause(Activity activity) {
	}

	public void onResume(Activity activity) {
	}
	
	public void initNotifier(Activity activity){
	}

	public void sdkInit(Activity activity) {

	}

	/**
	 * The default login has no SDK step: it marks login as requested and tries to deliver, which
	 * only succeeds if onLoginSuccess has already filled m_pLoginStr; otherwise delivery waits for
	 * that call.
	 */
	public void showLogin(String loginInfo) {
		m_bIsShowLogin = true;
		notifyLoginSuccess();
	}
	
	public void logout() {
	}
	
	public boolean isShowExitDialog() {
		return false;
	}

	public void exitSDk() {
		m_pMainActivity.exitGame();
	}

	public void showLoginView() {
	}

	public void setGameRoleInfo(String roleInfo) {
	}
	
	public void onSendEvent(String eventStr){
	}

	public void payment(String paymentStr) {
		
	}
	
	/**
	 * Expects an object the subclass has opened with object() and partly filled; it appends build
	 * and device keys, closes the object with endObject, stores the text and tries delivery.
	 * Resolution is width then height in pixels, so 1080 by 1920 gives "1080x1920". If the
	 * stringer throws, the trace is printed and m_pLoginStr keeps its old value.
	 */
	protected void onLoginSuccess(JSONStringer jsonObj) {
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		m_pMainActivity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		int width = mDisplayMetrics.widthPixels;				// 应用窗口宽度
		int height = mDisplayMetrics.heightPixels;			// 应用窗口高度
		try{
			String myString = jsonObj.key("IS_SWITCH").value(GameConfig.CanSwitch)
					.key("IsApkTest").value(GameConfig.APKTEST)
					.key("platform").value(GameConfig.PlatformSign)
					.key("region").value(GameConfig.USER_FROM)
					.key("serverCfg").value(GameConfig.MainServerUrl)
					.key("VERSION").value(GameConfig.VERSION)
					.key("channel").value(GameConfig.ChannelType)
					.key("os").value("android")
					.key("DEBUG").value(GameConfig.DEBUG)
					.key("device_type").value(3)
					.key("sysver").value(Build.VERSION.RELEASE)
					.key("resolution").value(String.valueOf(width) + "x" + String.valueOf(height))
					.key("operator").value(ResUtils.getSimOperatorInfo())
					.key("net").value(ResUtils.getNetType())
					.key("serial").value(ResUtils.getSerialNumber())
					.key("ttime").value(ResUtils.getTime())
					.key("brand").value(Build.BRAND)
					.key("device").value(Build.MODEL)
					.endObject().toString();
			
			ResUtils.debug("onLoginSuccess:" + myString);
			m_pLoginStr = myString;
			notifyLoginSuccess();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Delivers only when login data exists and the game has asked for it.
	 */
	protected void notifyLoginSuccess(){
		if((m_pLoginStr != "") && (m_bIsShowLogin)){
			m_pMainActivity.onLoginSuccess(m_pLoginStr);
		}
	}
	
	public void setSdkInfo(String message){
		
	}

	/**
	 * Closes the object that getConfig left open and sends its text to the activity. If getConfig
	 * returned null, the exception is caught and printed and nothing is sent.
	 */
	public void getConfigStr(){
		try{
			JSONStringer jsonObj = getConfig();
			String myString = jsonObj.endObject().toString();
			ResUtils.debug("getConfigStr:" + myString);
			m_pMainActivity.onGetConfig(myString);
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the object still open so callers or overrides can add keys before endObject. LanType
	 * comes from the "SP" preferences and defaults to "4" when unset. Returns null if the stringer
	 * throws.
	 */
	protected JSONStringer getConfig(){
		JSONStringer jsonObj = null;
		String pLanguageType = dfh3Activity.getContext().getSharedPreferences("SP", Context.MODE_PRIVATE).getString("LanType", "4");
		try{
			jsonObj = new JSONStringer().object().key("DEBUG").value(GameConfig.DEBUG)
					.key("device").value(Build.MODEL)
					.key("LanType").value(pLanguageType)
					.key("SDKChannel").value(GameConfig.ChannelType);
		} catch(Exception e){
			e.printStackTrace();
		}
		return jsonObj;
	}
	
	public void realAuthen(String jsonStr){
		
	}
	
	protected boolean isRealShare(){
		return true;
	}
	
	public void showShare(String shareStr){
		
	}
	
	public void toShare(String pStr) {
		
	}
	
	public void toFacebook(String pStr){
		
	}
	
	public void setCurLanguageType(String pStr){
		
	}
}
