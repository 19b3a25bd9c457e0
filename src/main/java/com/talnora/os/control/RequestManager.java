/*
 * Routes numbered UI requests (logins, registrations, verification codes, binding, password
 * changes) to asynchronous backend commands and turns each response code into a typed UI callback,
 * a toast, or a completed login. The flow starts in requestEntrance, which stores the context,
 * request type and values in fields, may wait for a storage permission, and loads the event
 * listener once. It then calls handleRequest, which resolves URLs, partner names and language and
 * dispatches on the type. Each handler configures one command and queues it with
 * EfunCommandExecute. Its callback parses the response and may call onFinishLogin and
 * sdkNotifyChange, which read requestType and values again, so a new request sent before an older
 * one answers changes what the older callback sees.
 */
package com.talnora.os.control;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ef.twitter.EfTwitterProxy;
import com.ef.twitter.User;
import com.talnora.core.beans.UrlBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.PermissionUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.google.GoogleSignIn;
import com.talnora.os.bean.CheckMacBindCallbackParam;
import com.talnora.os.bean.LoadUserMsgParam;
import com.talnora.os.callback.BindEmailCallback;
import com.talnora.os.callback.CheckAccountCallbackExistence;
import com.talnora.os.callback.CheckBindEmailPhoneCallback;
import com.talnora.os.callback.CheckMAcBindOrNot;
import com.talnora.os.callback.EfunUiRequestCallback;
import com.talnora.os.callback.GetMacLoginUidCallBack;
import com.talnora.os.callback.GetVercodeCallback;
import com.talnora.os.callback.MacBindCallback;
import com.talnora.os.callback.PasswordRetrievalCallback;
import com.talnora.os.callback.RegisterCallback;
import com.talnora.os.callback.ResetPasswordCallback;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.os.ui.fragment.BaseFragment;
import com.talnora.os.utils.EfunHelper;
import com.talnora.os.utils.EfunLoginUtils;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.execute.EfunBindCmd;
import com.talnora.platform.login.comm.execute.EfunBindEmailPhoneCmd;
import com.talnora.platform.login.comm.execute.EfunChangePasswordCmd;
import com.talnora.platform.login.comm.execute.EfunChangePwdWithCodeCmd;
import com.talnora.platform.login.comm.execute.EfunCheckLoginNameCmd;
import com.talnora.platform.login.comm.execute.EfunForgetPasswordCmd;
import com.talnora.platform.login.comm.execute.EfunGetCodeByLoginNameCmd;
import com.talnora.platform.login.comm.execute.EfunGetVerCodeCmd;
import com.talnora.platform.login.comm.execute.EfunGetVerificationCodeByPhoneCmd;
import com.talnora.platform.login.comm.execute.EfunGetVerificationCodeCmd;
import com.talnora.platform.login.comm.execute.EfunHasBindEfunCmd;
import com.talnora.platform.login.comm.execute.EfunLoadUserMsgCmd;
import com.talnora.platform.login.comm.execute.EfunThirdPlatLoginOrRegCmd2;
import com.talnora.platform.login.comm.execute.EfunUserLoginCmd;
import com.talnora.platform.login.comm.execute.EfunUserRegisterCmd;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;
import com.talnora.vk.sdk.callback.VkLoginCallback;
import com.talnora.vk.sdk.entrance.VkManager;
import com.facebook.efun.EfunFacebookProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {
    /**
     * One shared instance, created on the first getInstance call and then reused, so every field
     * below is shared by all callers.
     */
    private static RequestManager requestManager;
    /**
     * Context of the latest requestEntrance call; handlers, callbacks and toasts use it, and
     * several paths cast it to Activity (permission check, Facebook, Twitter, VK, closing the
     * screen after login), so those paths need an Activity here.
     */
    private Context mContext;
    /**
     * Login server URLs set by handleRequest and handed to every command; they keep their last
     * value between requests, and each one falls back to the resource configuration only while it
     * is empty.
     */
    private String preferredUrl, sparedUrl;// 首选域名和备用域名
    /**
     * Arguments of the latest request, indexed per request type; sdkNotifyChange reads them again
     * when a response arrives, to store credentials.
     */
    private String[] values;
    /**
     * Loaded from the Efun.db simple store only while empty, so once they are non-empty they are
     * cached for the life of the instance.
     */
    private String advertisersName, partnerName;// 广告商名称和渠道商名称
    /**
     * Language as returned by the configuration; sent to the server through setLanguage, and
     * showDialog and toast also read it as a resource prefix.
     */
    private String language;
    /**
     * Lower-cased language, used as a prefix for resource keys such as the progress and
     * network-error messages.
     */
    private String sdkLanguage;
    /**
     * Type of the latest request; callbacks in efunLogin, efunThirdPlatformLoginOrReg,
     * onFinishLogin and sdkNotifyChange branch on it when the response arrives, not when the
     * command was sent.
     */
    private int requestType;
    /**
     * Analytics listener created by reflection in requestEntrance; while it stays null,
     * sdkNotifyChange skips its login and register events.
     */
    protected AdsEventListener mEvent;

    /**
     * The null check and creation have no locking, so the single-instance guarantee holds only
     * when callers run on one thread.
     */
    public static RequestManager getInstance() {
        if (requestManager == null) {
            requestManager = new RequestManager();
        }
        return requestManager;
    }

    /**
     * Public entry point: stores the request in fields before any check, so even a request that
     * stops for permission replaces the type and values that pending callbacks will read.
     */
    public void requestEntrance(Context context, int requestType, String[] values, EfunUiRequestCallback requestCallback) {
        mContext = context;
        this.values = values;
        this.requestType = requestType;

        //如果是[游客][mac]登陆或者获取mac的efun账号，检查权限
        if (requestType == 1 || (requestType == 14) | (requestType == 22)) {

            // Chooses the request code for the storage permission prompt: 30 by default (types 1
            // and 14), 31 for type 22, and 32 or 33 when type 22 carries exactly one value equal
            // to "check_mac_upgrade" or "check_mac_before_login".
            int permissionsNum = 30;
            if (requestType == 22) {
                permissionsNum = 31;
                if (values != null && values.length == 1)
                    if (values[0].equals("check_mac_upgrade"))
                        permissionsNum = 32;
                    else if (values[0].equals("check_mac_before_login"))
                        permissionsNum = 33;
            }

            // Casting to Activity means types 1, 14 and 22 need an Activity context; when the
            // permission is not yet granted this method returns and nothing here runs the request
            // later.
            if (!PermissionUtil.requestPermissions_STORAGE((Activity) context, permissionsNum))
                return;   //未授权的状况下，等用户在Activity回调方法权限ok回调处理方法。
        }

        // Creates the listener only once: the class name comes from the string resource
        // efunEventListenerName and must start with "com."; a missing class or a failed
        // constructor is logged and leaves mEvent null, so the next request tries again.
        if (null == mEvent) {
            String eventlistener = EfunResourceUtil.findStringByName(mContext, "efunEventListenerName");

            Class<?> clazz = null;
            if (!TextUtils.isEmpty(eventlistener) && eventlistener.startsWith("com.")) {
                try {
                    clazz = Class.forName(eventlistener);
                } catch (ClassNotFoundException e) {
                    Log.e("efun", "com.talnora.os.control.RequestManager==>ClassNotFoundException:" + e.getMessage());
                    e.printStackTrace();
                }
                if (clazz != null) {
                    try {
                        // newInstance needs an accessible no-argument constructor; a class that is
                        // not an AdsEventListener throws ClassCastException out of this method,
                        // because only the two reflective exceptions are caught.
                        mEvent = (AdsEventListener) clazz.newInstance();
                    } catch (InstantiationException e) {
                        Log.e("efun", "com.talnora.os.control.RequestManager==>InstantiationException:" + e.getMessage());
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        Log.e("efun", "com.talnora.os.control.RequestManager==>IllegalAccessException:" + e.getMessage());

                        e.printStackTrace();
                    }
                }
            }
        }

        // Reached only after the permission gate passes, whether or not the listener could be
        // created.
        handleRequest(requestType, values, requestCallback);
    }


    /**
     * 处理每一个请求
     *
     * @param requestType
     * @param values
     * @param requestCallback
     */
    private void handleRequest(int requestType, String[] values, EfunUiRequestCallback requestCallback) {
        // Dynamic URLs win; each URL left empty afterwards falls back to the value packed in
        // resources, so a bean with only a preferred URL still gets a spare from configuration.
        UrlBean urls = EfunDynamicUrl.getUrlBean(mContext);
        if (urls != null) {
            preferredUrl = urls.getEfunLoginPreferredUrl();
            sparedUrl = urls.getEfunLoginSpareUrl();
        }
        if (TextUtils.isEmpty(preferredUrl)) {
            preferredUrl = EfunResConfiguration.getLoginPreferredUrl(mContext);
        }
        if (TextUtils.isEmpty(sparedUrl)) {
            sparedUrl = EfunResConfiguration.getLoginSpareUrl(mContext);
        }
        if (TextUtils.isEmpty(advertisersName)) {
            advertisersName = EfunDatabase.getSimpleString(mContext, "Efun.db", "ADS_ADVERTISERS_NAME");
        }
        if (TextUtils.isEmpty(partnerName)) {
            partnerName = EfunDatabase.getSimpleString(mContext, "Efun.db", "ADS_PARTNER_NAME");
        }
        // Both language fields are refreshed on every request; the lower-cased copy calls
        // toLowerCase on the returned value, so the configuration must not return null.
        language = EfunResConfiguration.getSDKLanguage(mContext);
        sdkLanguage = EfunResConfiguration.getSDKLanguage(mContext).toLowerCase();

        // Each case reads fixed indexes from values, so a shorter array throws
        // ArrayIndexOutOfBoundsException; cases 1 to 5, 14, 22, 23 and 30 never read values here.
        switch (requestType) {
            case 1: // 1、[游客] mac登陆
                // 调取后台接口
                macLogin();
                break;
            case 2:// 2、Google第三方平台登陆
                // Google, Facebook and Twitter use the proxies held by ProxyManager; a null proxy
                // only logs an error, and no callback is made.
                googleLogin(ProxyManager.getInstance().getGoogleSignIn());
                break;
            case 3:// 3、Facebook第三方平台登陆
                facebookLogin(ProxyManager.getInstance().getEfunFacebookProxy());
                break;
            case 4: // 4、Twitter第三方平台登陆
                twitterLogin(ProxyManager.getInstance().getEfTwitterProxy());
                break;
            case 5:// 5、VK第三方平台登陆
                vkLogin();
                break;
            case 6: // 6、efun账号登陆
                // 解析values，获取用户名密码
                String userName = values[0];
                String password = values[1];
                // 调取后台接口
                efunLogin(mContext, userName, password, advertisersName, partnerName);
                break;

            case 7: // 7、手机账号登陆
                // 解析values，获取电话号码与密码
                String counrtyCodePhoneNum = values[0];
                String phonePassword = values[1];
                efunLogin(mContext, counrtyCodePhoneNum, phonePassword, advertisersName, partnerName);
                break;
            case 8: // 8、根据邮箱获取验证码
                // 获取到用户名、密码、邮箱
                String emailUserName = values[0];
                String emailPWD = values[1];
                String email = values[2];
                // The phone argument is passed as an empty string, so only the email identifies
                // where the code goes.
                getVercodeByEmail(mContext, emailUserName, emailPWD, email, "", requestCallback);
                break;
            case 9:// 9、efun账号验证绑定
                // 获取到账号、验证码、邮箱
                String userNameEdit = values[0];
                String verCodeEdit = values[1];
                String emailEdit = values[2];
                // 调取后台接口
                efunAccountBindEmailorPhone(mContext, userNameEdit, verCodeEdit, emailEdit, "", requestCallback);
                break;
            case 10:// 10、效能账号注册
                // 获取用户名、密码、验证码
                String efunRegisterName = values[0];
                String efunRegisterPWD = values[1];
                String verificationCode = values[2];
                // The response arrives through efunRegister, which reports through
                // RegisterCallback and, on code "1022", sends a new captcha image to that same
                // callback.
                efunRegister(mContext, efunRegisterName, efunRegisterPWD, verificationCode, advertisersName, partnerName,
                        "android", requestCallback);
                break;
            case 11: // 11、检测账号是否存在
                // 获取到用户输入的邮箱或者手机号
                String checkAccountValue = values[0];
                // values[0] is the email or phone typed by the user; the answer reaches only a
                // CheckAccountExistence callback.
                checkAccountExistence(mContext, checkAccountValue, requestCallback);
                break;
            case 12: // 12、手机获取验证码
                // 获取到用户输入的国际电话区号及用户电话号码
                String countryCodePhoneNum = values[0];
                // values[0] is the phone with its country code; the answer reaches only a
                // GetVercodeCallback.
                efunPhoneGetVerificationCode(mContext, countryCodePhoneNum, requestCallback);
                break;
            case 13:// 13、手机验证码注册
                // 获取国际电话区号、用户电话、密码及验证码
                String phoneNumWithNationCode = values[0];
                String pwd = values[1];
                String verificationCodes = values[2];
                // Registration by phone; values[0] must hold a "-" separated country code and
                // number, because sdkNotifyChange splits it after success.
                phoneRegister(mContext, phoneNumWithNationCode, pwd, verificationCodes, advertisersName, partnerName,
                        "android", requestCallback);
                break;
            case 14:// 14、 获取Mac list登陆userId
                // 获取mac地址、广告商id、打包渠道号、平台、第三方偏好设置
                String macAddress = EfunLocalUtil.getLocalMacAddress(mContext);
                String thirdPlate = "mac";
                String platForm = "android";
                getMacLoginUserId(mContext, macAddress, advertisersName, partnerName, platForm, thirdPlate, requestCallback);
                break;
            case 15:// 15、 重置密码
                // 获取到用户名、旧密码、新密码、重置密码分类
                String resetName = values[0];
                String oldPwd = values[1];
                String newPwd = values[2];
                // values must hold four entries; sdkNotifyChange compares this sign with
                // "EFUN_CHANGE_PWD" to decide whether values[0] is stored as a user name or split
                // as a phone.
                String sign = values[3];
                efunResetPassword(mContext, resetName, oldPwd, newPwd, sign, requestCallback);
                break;
            case 16:// 16、效能账号绑定邮箱首步校验账号密码
                // 1、调取登陆接口，校验通过调取获取账号手机、邮箱接口 2、调取获取账号的手机、邮箱 3、判断手机/邮箱存在与否，并回调
                // 获取到当前用户名、密码
                String currentName = values[0];
                String currentPwd = values[1];
                // Two-step check: a login with these credentials first, and only if it succeeds, a
                // lookup of the email and phone bound to the account.
                checkBindEmail(mContext, currentName, currentPwd, advertisersName, partnerName, requestCallback);
                break;
            case 17:// 17、
                // 获取到当前用户名
                String binddingEmailObtainName = values[0];
                // Runs the second step of the binding check directly, without verifying the
                // password first.
                checkAccountBindEmailOrPhone(mContext, binddingEmailObtainName, requestCallback);
                break;
            case 18:// 18、
                // 获取到当前用户名、手机或邮箱标志
                String getVercodeAccount = values[0];
                String getVercodeFlag = values[1];
                // values[1] is a flag passed to the server to choose phone or email delivery; its
                // meaning is not interpreted here.
                getVercodeByAccount(mContext, getVercodeAccount, getVercodeFlag, requestCallback);
                break;
            case 19:// 19、
                // 找回密码
                // 获取到当前用户名、新密码、验证码、手机或邮箱标志
                String retrieveName = values[0];
                String newPassword = values[1];
                String ver_code = values[2];
                String verType = values[3];
                // values must hold five entries; a signStr of "phone" makes sdkNotifyChange split
                // values[0] as "code-number", and any other value stores it as a user name.
                String signStr = values[4];
                efunRetrievePassword(mContext, retrieveName, newPassword, ver_code, verType, signStr, requestCallback);
                break;
            case 20:// 20、mac绑定efun账号
                String macBindName = values[0];
                String macPwd = values[1];
                String thirdId = values[2];
                // The sign chooses the storage path in sdkNotifyChange: "efun" stores values[0]
                // and values[1] as user name and password, while type 21 passes "phone" so
                // values[0] is split on "-".
                String macSign = "efun";
                macBindEfunAccountOrPhone(mContext, thirdId, macBindName, macPwd, "", "mac", "android", advertisersName,
                        partnerName, "", "", macSign, requestCallback);
                break;
            case 21:// 21、mac绑定efun手机账号
                String macBindPhone = values[0];
                String macBindPwd = values[1];
                String macBindThirdId = values[2];
                String verification_code = values[3];
                String macBindSign = "phone";
                macBindEfunAccountOrPhone(mContext, macBindThirdId, "", macBindPwd, "", "mac", "android", advertisersName,
                        partnerName, macBindPhone, verification_code, macBindSign, requestCallback);
                break;
            case 22:// 22、检查mac是否绑定过efun账号
                // values may carry the marker strings that picked the permission code in
                // requestEntrance, but this call does not read them.
                checkMacHasBound(mContext, partnerName, requestCallback);
                break;
            case 23:// 23、获取验证码图片
                // The image arrives through RegisterCallback.onFail, so requestCallback must be a
                // RegisterCallback to receive it.
                requestVercodeBitmap(mContext, requestCallback);
                break;
            case 30:// 30、以1101状态码结束登录流程
                // Type 30 sends no request: it passes a LoginParameters with code "1101" straight
                // to the login listener, and with no other fields set.
                LoginParameters loginParameters = new LoginParameters();
                loginParameters.setCode("1101");
                ProxyManager.getInstance().getEfunLoginListener().onFinishLoginProcess(loginParameters);
                break;
            default:
                // Unknown types only log a message; requestCallback is never called.
                EfunLogUtil.logI("RequestManager 无法识别此请求类型！");
                break;
        }
    }

    /**
     * @param mContext        上下文运行环境
     * @param account         用户账号
     * @param requestCallback 回调
     * @categary 检测某账号是否存在
     */
    private void checkAccountExistence(final Context mContext, String account, final EfunUiRequestCallback requestCallback) {

        // Each command handler follows one pattern: build the command, set the progress text,
        // language and both URLs, attach a callback, and queue it; the callback runs after the
        // network call, not before this method returns.
        EfunCheckLoginNameCmd command = new EfunCheckLoginNameCmd(mContext, account);
        // Looks up the localized progress text: with sdkLanguage "en" the key is
        // "en_progress_msg", and with an empty language the plain "progress_msg" key is used.
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        command.setCommandMsg(msg);
        command.setLanguage(language);
        command.setPreferredUrl(preferredUrl);
        command.setSparedUrl(sparedUrl);
        command.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        String code = json.optString("code");
                        String message = json.optString("message");
                        // "1006" reports true (account exists) and "1001" reports false; any other
                        // code shows the server message and does not call the callback, so a
                        // waiting UI gets no answer.
                        if (!TextUtils.isEmpty(code) && "1006".equals(code)) {// 表示该账号已存在
                            if (null != requestCallback && requestCallback instanceof CheckAccountCallbackExistence) {
                                ((CheckAccountCallbackExistence) requestCallback).onFinishCheck(true);
                            }
                        } else if ("1001".equals(code)) {// 表示该账号不存在
                            if (null != requestCallback && requestCallback instanceof CheckAccountCallbackExistence) {
                                ((CheckAccountCallbackExistence) requestCallback).onFinishCheck(false);
                            }
                        } else {// 其它异常情况
                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // An empty response, or one that fails JSON parsing below, is shown as the
                        // generic network error toast.
                        showToastSysError(mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastSysError(mContext);
                }
            }
        });
        // Queued for asynchronous execution with the shared executor.
        EfunCommandExecute.getInstance().asynExecute(mContext, command);
    }

    /**
     * @param mContext
     * @param partnerName
     * @param requestCallback
     * @categary 检测是否mac绑定过efun账号
     */
    private void checkMacHasBound(final Context mContext, String partnerName, final EfunUiRequestCallback requestCallback) {

        // The partner name is the one cached in the field, passed through handleRequest.
        EfunHasBindEfunCmd command = new EfunHasBindEfunCmd(mContext, partnerName, false);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        command.setCommandMsg(msg);
        command.setLanguage(language);
        command.setPreferredUrl(preferredUrl);
        command.setSparedUrl(sparedUrl);
        command.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        String code = json.optString("code");
                        String message = json.optString("message");
                        // optString returns "" when userName is absent, so the callback never
                        // receives null here.
                        String userName = json.optString("userName");

                        // Both "1000" and "1001" are reported as not bound, and "1015" as bound;
                        // any other code toasts and logs the message with no callback.
                        if (!TextUtils.isEmpty(code) && "1000".equals(code)) {// 表示没有绑定
                            if (null != requestCallback && requestCallback instanceof CheckMAcBindOrNot) {
                                ((CheckMAcBindOrNot) requestCallback).onFinish(false, userName);
                            }
                        } else if ("1015".equals(code)) {// 表示已经绑定
                            if (null != requestCallback && requestCallback instanceof CheckMAcBindOrNot) {
                                ((CheckMAcBindOrNot) requestCallback).onFinish(true, userName);
                            }
                        } else if ("1001".equals(code)) {
                            if (null != requestCallback && requestCallback instanceof CheckMAcBindOrNot) {
                                ((CheckMAcBindOrNot) requestCallback).onFinish(false, userName);
                            }
                        } else {
                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            EfunLogUtil.logE(message);
                        }

                    } else {
                        showToastSysError(mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastSysError(mContext);
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, command);

    }

    /**
     * @param mContext
     * @param userName
     * @param password
     * @param email
     * @param phoneNum
     * @param requestCallback
     * @categary 使用邮箱获取验证码
     */
    private void getVercodeByEmail(final Context mContext, String userName, String password, String email, String phoneNum, final EfunUiRequestCallback requestCallback) {
        // The command constructor takes the phone before the email, so the argument order differs
        // from this method's signature.
        final EfunGetVerificationCodeCmd command = new EfunGetVerificationCodeCmd(mContext, userName, password,
                phoneNum, email, true);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        command.setCommandMsg(msg);
        command.setLanguage(language);
        command.setPreferredUrl(preferredUrl);
        command.setSparedUrl(sparedUrl);
        command.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        String code = json.optString("code");
                        String message = json.optString("message");
                        // The server message is shown for every parsed response, success or
                        // failure, before the callback is told the outcome.
                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                        if (!TextUtils.isEmpty(code) && "1000".equals(code)) {// 表示获取成功
                            if (null != requestCallback && requestCallback instanceof GetVercodeCallback) {
                                ((GetVercodeCallback) requestCallback).onFinish(true);
                            }
                        } else {// 其它异常情况
                            if (null != requestCallback && requestCallback instanceof GetVercodeCallback) {
                                ((GetVercodeCallback) requestCallback).onFinish(false);
                            }
                        }
                    } else {
                        showToastSysError(mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastSysError(mContext);
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, command);
    }

    /**
     * @param cxt
     * @param userName
     * @param verficationCode
     * @param email
     * @param phone
     * @param requestCallback
     * @categary efun账号绑定邮箱或手机
     */
    private void efunAccountBindEmailorPhone(Context cxt, String userName, String verficationCode, String email,
                                             String phone, final EfunUiRequestCallback requestCallback) {

        // cxt only builds the command; the resource lookups, toasts and execution below use the
        // mContext field set by requestEntrance.
        EfunBindEmailPhoneCmd command = new EfunBindEmailPhoneCmd(cxt, userName, verficationCode, phone, email);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        command.setCommandMsg(msg);
        command.setLanguage(language);
        command.setPreferredUrl(preferredUrl);
        command.setSparedUrl(sparedUrl);
        command.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        String code = json.optString("code");
                        String message = json.optString("message");
                        // Only "1000" calls BindEmailCallback.onFinish; a failure shows the server
                        // message and leaves the callback uncalled.
                        if (!TextUtils.isEmpty(code) && "1000".equals(code)) {
                            if (null != requestCallback && requestCallback instanceof BindEmailCallback) {
                                ((BindEmailCallback) requestCallback).onFinish();
                            }
                        } else {
                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        showToastSysError(mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastSysError(mContext);
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, command);
    }

    /**
     * @param mContext
     * @param thirdPlateId
     * @param userName
     * @param password
     * @param email
     * @param thirdPlate
     * @param platForm
     * @param advertisersName
     * @param partnerName
     * @param phone
     * @param verificationCode
     * @param signStr
     * @param requestCallback
     * @categary mac绑定efun账号
     */
    private void macBindEfunAccountOrPhone(final Context mContext, final String thirdPlateId, String userName, String password,
                                           String email, String thirdPlate, String platForm, String advertisersName, String partnerName, String phone,
                                           final String verificationCode, final String signStr, final EfunUiRequestCallback requestCallback) {

        // With thirdPlate "mac" the id being bound is the MAC-based id taken from values[2] in
        // handleRequest.
        final EfunBindCmd command = new EfunBindCmd(mContext, thirdPlateId, userName, password, email, thirdPlate,
                platForm, advertisersName, partnerName, phone, verificationCode);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        command.setCommandMsg(msg);
        command.setLanguage(language);
        command.setPreferredUrl(preferredUrl);
        command.setSparedUrl(sparedUrl);
        command.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                String response = command.getResponse();

                // Parsed with StrToLoginParameters; a null result or a null or empty code counts
                // as a network error.
                LoginParameters loginParameters = EfunLoginHelper.StrToLoginParameters(response);

                if (loginParameters == null || null == loginParameters.getCode()
                        || "".equals(loginParameters.getCode())) {
                    showToastSysError(mContext);
                } else {

                    String resultCode = loginParameters.getCode();
                    String resultMessage = loginParameters.getMessage();

                    // On "1000" the credentials and bound state are saved before the UI hears of
                    // success; sdkNotifyChange's binding cases read values and signStr and ignore
                    // the code argument.
                    if ("1000".equals(resultCode)) {
                        // 1.sdkNotifyChange
                        sdkNotifyChange(mContext, verificationCode, signStr);
                        if (null != requestCallback && requestCallback instanceof MacBindCallback) {
                            ((MacBindCallback) requestCallback).onFinish(password);
                        }

                    } else {
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, command);

    }

    /**
     * @param mContext
     * @param account
     * @param password
     * @param verficationCode
     * @param verType
     * @param signStr
     * @param requestCallback
     * @categary 设置新密码
     */
    private void efunRetrievePassword(final Context mContext, final String account, final String password,
                                      String verficationCode, String verType, final String signStr, final EfunUiRequestCallback requestCallback) {
        // The command takes the account, then the verification type, then the new password and the
        // code.
        final EfunChangePwdWithCodeCmd command = new EfunChangePwdWithCodeCmd(mContext, account, verType, password,
                verficationCode);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        command.setCommandMsg(msg);
        command.setLanguage(language);
        command.setPreferredUrl(preferredUrl);
        command.setSparedUrl(sparedUrl);
        command.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        String code = json.optString("code");
                        String message = json.optString("message");
                        // On success the real response code and sign are passed on, and for type
                        // 19 sdkNotifyChange stores values[0] with the new password from
                        // values[1].
                        if (!TextUtils.isEmpty(code) && "1000".equals(code)) {
                            // 1.调取sdkNotifyChange
                            sdkNotifyChange(mContext, code, signStr);
                            if (null != requestCallback && requestCallback instanceof PasswordRetrievalCallback) {
                                ((PasswordRetrievalCallback) requestCallback).onFinish(password);
                            }

                        } else {
                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        showToastSysError(mContext);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastSysError(mContext);
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, command);
    }

    /**
     * @param mContext
     * @param loginName
     * @param type
     * @param requestCallback
     * @categary 根据用户名获取验证码
     */
    private void getVercodeByAccount(final Context mContext, String loginName, String type, final EfunUiRequestCallback requestCallback) {
        // The login name and the delivery type flag are sent unchanged.
        final EfunGetCodeByLoginNameCmd command = new EfunGetCodeByLoginNameCmd(mContext, loginName, type);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        command.setCommandMsg(msg);
        command.setLanguage(language);
        command.setPreferredUrl(preferredUrl);
        command.setSparedUrl(sparedUrl);
        command.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        String code = json.optString("code");
                        String message = json.optString("message");
                        // As with the email variant, the server message is toasted for every
                        // parsed response before the callback is told.
                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                        if (!TextUtils.isEmpty(code) && "1000".equals(code)) {
                            if (null != requestCallback && requestCallback instanceof GetVercodeCallback) {
                                ((GetVercodeCallback) requestCallback).onFinish(true);
                            }

                        } else {
                            if (null != requestCallback && requestCallback instanceof GetVercodeCallback) {
                                ((GetVercodeCallback) requestCallback).onFinish(false);
                            }
                        }
                    } else {
                        showToastSysError(mContext);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastSysError(mContext);
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, command);
    }

    /**
     * @param mContext
     * @param account
     * @param password
     * @param advertisersName
     * @param partnerName
     * @param requestCallback
     * @categary 效能账号绑定邮箱首步校验账号密码接口
     */
    private void checkBindEmail(final Context mContext, final String account, String password, String advertisersName,
                                String partnerName, final EfunUiRequestCallback requestCallback) {
        // A real login request is sent only to verify the password: its success is not stored as a
        // login and does not go through onFinishLogin.
        EfunUserLoginCmd efunCommon = new EfunUserLoginCmd(mContext, account, password, advertisersName, partnerName);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        efunCommon.setCommandMsg(msg);
        efunCommon.setLanguage(language);
        efunCommon.setPreferredUrl(preferredUrl);
        efunCommon.setSparedUrl(sparedUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String request = command.getResponse();
                    LoginParameters loginParameters = EfunLoginHelper.StrToLoginParameters(request);
                    if (loginParameters == null || null == loginParameters.getCode()
                            || "".equals(loginParameters.getCode())) {
                        showToastSysError(mContext);
                    } else {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        // The same requestCallback is passed on to the second step, so it must be
                        // a CheckBindEmailPhoneCallback to receive the email and phone.
                        if ("1000".equals(resultCode)) {
                            // 获取账号相关信息
                            checkAccountBindEmailOrPhone(mContext, account, requestCallback);
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);

    }

    /**
     * @categary 获取账号相关信息：电话与邮箱（效能账号绑定邮箱第二步，需要先访问这个接口，再进行下一步操作）
     * @param cxt
     * @param userName
     * @param requestCallback
     */
    private void checkAccountBindEmailOrPhone(final Context cxt, String userName,
                                              final EfunUiRequestCallback requestCallback) {
        // Fetches the account's bound email and phone; the request counts as done only when this
        // returns "1000".
        EfunLoadUserMsgCmd efunLoadUserMsgCmd = new EfunLoadUserMsgCmd(cxt, userName);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");

        efunLoadUserMsgCmd.setCommandMsg(msg);
        efunLoadUserMsgCmd.setLanguage(language);
        efunLoadUserMsgCmd.setPreferredUrl(preferredUrl);
        efunLoadUserMsgCmd.setSparedUrl(sparedUrl);
        efunLoadUserMsgCmd.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String response = command.getResponse();
                    LoadUserMsgParam param = EfunHelper.strToLoadUserMsgParam(response);
                    // A null param or an empty code is a network error; a null code falls to the
                    // else branch and shows the server message.
                    if (param == null || "".equals(param.getCode())) {
                        showToastSysError(mContext);
                    } else {
                        String resultCode = param.getCode();
                        String resultMessage = param.getMessage();
                        // A null email or phone is replaced by "", so the callback always receives
                        // two non-null strings.
                        if ("1000".equals(resultCode)) {
                            // 获取账号相关信息：电话与邮箱
                            if (null != requestCallback && requestCallback instanceof CheckBindEmailPhoneCallback) {
                                ((CheckBindEmailPhoneCallback) requestCallback).onFinish(
                                        param.getEmail() != null ? param.getEmail() : "",
                                        param.getPhone() != null ? param.getPhone() : "");
                            }
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunLoadUserMsgCmd);
    }

    /**
     * @categary mac游客登录
     */
    private void macLogin() {
        // 获取当前mac地址、平台、第三方平台标识
        @SuppressWarnings("deprecation")
        String macAddress = EfunLocalUtil.getLocalMacAddress(mContext);
        // A guest login uses the device MAC address as the third-party id, with plate "mac".
        String thirdPlate = "mac";
        String platForm = "android";
        // 去后台接口查询是否存在相同的mac地址
        efunThirdPlatformLoginOrReg(mContext, macAddress, advertisersName, partnerName, platForm, thirdPlate);
    }

    /**
     * @param mContext
     * @param userName
     * @param password
     * @param verCode
     * @param advertisersName
     * @param partnerName
     * @param platForm
     * @param requestCallback
     * @categary 效能账号注册
     */
    private void efunRegister(final Context mContext, final String userName, String password, String verCode,
                              String advertisersName, String partnerName, String platForm, final EfunUiRequestCallback requestCallback) {
        // The email slot is left empty; the verification code typed from the captcha goes last.
        EfunUserRegisterCmd efunCommon = new EfunUserRegisterCmd(mContext, userName, password, "", advertisersName,
                partnerName, platForm, verCode);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        efunCommon.setCommandMsg(msg);
        efunCommon.setLanguage(language);
        efunCommon.setPreferredUrl(preferredUrl);
        efunCommon.setSparedUrl(sparedUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String request = command.getResponse();
                    LoginParameters loginParameters = EfunLoginHelper.StrToLoginParameters(request);
                    if (loginParameters == null || "".equals(loginParameters.getCode())) {
                        showToastSysError(mContext);
                    } else {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        // On success the UI callback receives the name and password first, then
                        // onFinishLogin stores the session; because requestType is 10 the login
                        // listener is not told, and the screen is not closed.
                        if ("1000".equals(resultCode)) {
                            if (null != requestCallback && requestCallback instanceof RegisterCallback) {
                                ((RegisterCallback) requestCallback).onSuccess(userName, password);
                            }

                            onFinishLogin(mContext, loginParameters, resultCode, userName, "efun");
                        } else if ("1022".equals(resultCode)) {// 更换验证码提示
                            if (!TextUtils.isEmpty(verCode)) {
                                Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                            }
                            // 获取新验证码并更换
                            requestVercodeBitmap(mContext, requestCallback);
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

    /**
     * @param mContext
     * @param countryCodePhoneNum
     * @param requestCallback
     * @categary 通过手机获取验证码
     */
    private void efunPhoneGetVerificationCode(final Context mContext, String countryCodePhoneNum,
                                              final EfunUiRequestCallback requestCallback) {
        // The number must include its country code; it is sent exactly as typed.
        EfunGetVerificationCodeByPhoneCmd efunCommon = new EfunGetVerificationCodeByPhoneCmd(mContext,
                countryCodePhoneNum);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        efunCommon.setCommandMsg(msg);
        efunCommon.setLanguage(language);
        efunCommon.setPreferredUrl(preferredUrl);
        efunCommon.setSparedUrl(sparedUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String request = command.getResponse();
                    LoginParameters loginParameters = EfunLoginHelper.StrToLoginParameters(request);
                    if (loginParameters == null || "".equals(loginParameters.getCode())) {
                        showToastSysError(mContext);
                    } else {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        // The server message is toasted whatever the outcome, and the result is
                        // also logged.
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        if ("1000".equals(resultCode)) {
                            EfunLogUtil.logI("获取验证码成功");
                            if (null != requestCallback && requestCallback instanceof GetVercodeCallback) {
                                ((GetVercodeCallback) requestCallback).onFinish(true);
                            }
                        } else {
                            if (null != requestCallback && requestCallback instanceof GetVercodeCallback) {
                                ((GetVercodeCallback) requestCallback).onFinish(false);
                            }
                            EfunLogUtil.logI("获取验证码失败：resultCode=" + resultCode + " ,resultMessage=" + resultMessage);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

    /**
     * @param mContext
     * @param phone
     * @param pwd
     * @param verificationCode
     * @param advertisersName
     * @param partnerName
     * @param platForm
     * @param requestCallback
     * @categary 根据手机号和验证码，进行注册
     */
    private void phoneRegister(final Context mContext, String phone, String pwd, String verificationCode,
                               String advertisersName, String partnerName, String platForm, final EfunUiRequestCallback requestCallback) {
        // 调取后台接口
        EfunUserRegisterCmd efunCommon = new EfunUserRegisterCmd(mContext, "", pwd, "", advertisersName, partnerName,
                platForm, phone, verificationCode);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        efunCommon.setCommandMsg(msg);
        efunCommon.setLanguage(language);
        efunCommon.setPreferredUrl(preferredUrl);
        efunCommon.setSparedUrl(sparedUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String request = command.getResponse();
                    LoginParameters loginParameters = EfunLoginHelper.StrToLoginParameters(request);
                    if (loginParameters == null || "".equals(loginParameters.getCode())) {
                        showToastSysError(mContext);
                    } else {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        // Mirrors efunRegister with login type "phone_login"; after success
                        // sdkNotifyChange splits values[0] on "-", so a phone without the
                        // separator throws inside this try and is only printed.
                        if ("1000".equals(resultCode)) {
                            if (null != requestCallback && requestCallback instanceof RegisterCallback) {
                                ((RegisterCallback) requestCallback).onSuccess(phone, pwd);
                            }
                            onFinishLogin(mContext, loginParameters, resultCode, phone, "phone_login");
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

    /**
     * @param mContext
     * @param countryCodePhoneNum
     * @param verificationCode
     * @categary 通过手机找回密码
     */
    @SuppressWarnings("unused")
    private void efunPhoneRetrievePassword(final Context mContext, String countryCodePhoneNum, String verificationCode) {
        // Phone-based password recovery: the user name and email are empty and the phone and code
        // are filled in.
        EfunForgetPasswordCmd efunCommon = new EfunForgetPasswordCmd(mContext, "", "", countryCodePhoneNum,
                verificationCode);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        efunCommon.setCommandMsg(msg);
        efunCommon.setLanguage(language);
        efunCommon.setPreferredUrl(preferredUrl);
        efunCommon.setSparedUrl(sparedUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String request = command.getResponse();
                    LoginParameters loginParameters = EfunLoginHelper.StrToLoginParameters(request);
                    if (loginParameters == null || "".equals(loginParameters.getCode())) {
                        showToastSysError(mContext);
                    } else {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                        if ("1000".equals(resultCode)) {
                            // The sign is null, so what sdkNotifyChange stores depends only on the
                            // current requestType; types outside its cases store nothing.
                            sdkNotifyChange(mContext, resultCode, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

    /**
     * @param mContext
     * @param userName
     * @param email
     * @categary 通过邮箱找回密码
     */
    @SuppressWarnings("unused")
    private void efunRetrievePasswordByEmail(final Context mContext, String userName, String email) {
        // Email-based recovery; this uses the two-argument form of the same command.
        EfunForgetPasswordCmd efunCommon = new EfunForgetPasswordCmd(mContext, userName, email);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, language + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        efunCommon.setCommandMsg(msg);
        efunCommon.setLanguage(language);
        efunCommon.setPreferredUrl(preferredUrl);
        efunCommon.setSparedUrl(sparedUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {

            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String request = command.getResponse();
                    LoginParameters loginParameters = EfunLoginHelper.StrToLoginParameters(request);
                    if (loginParameters == null || "".equals(loginParameters.getCode())) {
                        showToastSysError(mContext);
                    } else {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        if ("1000".equals(resultCode)) {
                            // On success the notification runs before the message toast, the
                            // reverse of the phone variant.
                            sdkNotifyChange(mContext, resultCode, null);
                        }
                        Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

    /**
     * @param mContext
     * @param userName
     * @param password
     * @param advertisersName
     * @param partnerName
     * @categary 调取效能用户登录接口，完成一键登录
     */
    private void efunLogin(Context mContext, final String userName, final String password, String advertisersName,
                           String partnerName) {
        // One-step login used by request types 6 and 7.
        EfunUserLoginCmd efunCommon = new EfunUserLoginCmd(mContext, userName, password, advertisersName, partnerName);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        efunCommon.setCommandMsg(msg);
        efunCommon.setLanguage(language);
        efunCommon.setPreferredUrl(preferredUrl);
        efunCommon.setSparedUrl(sparedUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String request = command.getResponse();
                    LoginParameters loginParameters = EfunLoginHelper.StrToLoginParameters(request);
                    if (loginParameters == null || null == loginParameters.getCode()
                            || "".equals(loginParameters.getCode())) {
                        showToastSysError(mContext);
                    } else {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        if ("1000".equals(resultCode)) {
                            // The login type is chosen from the requestType field when the
                            // response arrives: 7 records "phone_login" and anything else "efun".
                            if (requestType == 7) {
                                onFinishLogin(mContext, loginParameters, resultCode, userName, "phone_login");
                            } else {
                                onFinishLogin(mContext, loginParameters, resultCode, userName, "efun");
                            }
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

    /**
     * @param mContext
     * @param thirdPlateId
     * @param advertisersName
     * @param partnerName
     * @param platForm
     * @param thirdPlate
     * @categary 第三方平台（包括mac）登录接口
     */
    private void efunThirdPlatformLoginOrReg(final Context mContext, final String thirdPlateId, String advertisersName,
                                             String partnerName, String platForm, final String thirdPlate) {
        // Facebook business ids saved by facebookLogin are read from the store and sent with every
        // third-party login, MAC and Google included; an empty value is sent as stored.
        String apps = EfunDatabase.getSimpleString(mContext, "Efun.db", "facebook_business_ids");

        EfunThirdPlatLoginOrRegCmd2 efunCommon = new EfunThirdPlatLoginOrRegCmd2(mContext, thirdPlateId, advertisersName,
                partnerName, platForm, thirdPlate, apps);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        efunCommon.setCommandMsg(msg);
        efunCommon.setLanguage(language);
        efunCommon.setPreferredUrl(preferredUrl);
        efunCommon.setSparedUrl(sparedUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                // A null command is treated as a network error, like an empty result.
                if (command != null) {

                    String response = command.getResponse();

                    // Parsed with paresLoginResult rather than StrToLoginParameters;
                    // TextUtils.isEmpty treats both a null and an empty code as failure.
                    LoginParameters loginParameters = EfunLoginHelper.paresLoginResult(response);

                    if (loginParameters == null || TextUtils.isEmpty(loginParameters.getCode())) {
                        showToastSysError(mContext);
                    } else {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();

                        // Both "1000" and "1006" count as success; sdkNotifyChange later sends a
                        // register event for "1000" and a login event for "1006".
                        if ("1000".equals(resultCode) || "1006".equals(resultCode)) {

                            // Increments the stored MAC login counter before saving it: a stored 2
                            // becomes 3. Only request type 1 counts, even though other third-party
                            // logins share this path.
                            if (requestType == 1) {// mac登录时，统计登录次数
                                int loginCount = EfunDatabase.getSimpleInteger(mContext, "Efun.db",
                                        "mac_login_count");
                                EfunDatabase.saveSimpleInteger(mContext, "Efun.db",
                                        "mac_login_count", ++loginCount);
                            }
                            // The third-party id stands in as the user name and the plate ("mac",
                            // "google", "fb", "twitter", "vk") as the login type.
                            onFinishLogin(mContext, loginParameters, resultCode, thirdPlateId, thirdPlate);
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    showToastSysError(mContext);
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

    /**
     * @param mContext
     * @param macAddress
     * @param advertisersName
     * @param partnerName
     * @param platForm
     * @param thirdPlate
     * @param requestCallback
     * @catagory 获取mac登录的userId
     */
    private void getMacLoginUserId(final Context mContext, String macAddress, String advertisersName, String partnerName,
                                   String platForm, final String thirdPlate, final EfunUiRequestCallback requestCallback) {
        // Same command and arguments as a guest MAC login, but success only hands back the user id
        // as a string, with no stored session and no events.
        String apps = EfunDatabase.getSimpleString(mContext, "Efun.db", "facebook_business_ids");
        EfunThirdPlatLoginOrRegCmd2 efunCommon = new EfunThirdPlatLoginOrRegCmd2(mContext, macAddress, advertisersName,
                partnerName, platForm, thirdPlate, apps);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        efunCommon.setCommandMsg(msg);
        efunCommon.setLanguage(language);
        efunCommon.setPreferredUrl(preferredUrl);
        efunCommon.setSparedUrl(sparedUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                if (command != null) {

                    String response = command.getResponse();

                    LoginParameters loginParameters = EfunLoginHelper.paresLoginResult(response);

                    if (loginParameters == null || TextUtils.isEmpty(loginParameters.getCode())) {
                        showToastSysError(mContext);
                    } else {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();

                        if ("1000".equals(resultCode) || "1006".equals(resultCode)) {
                            // Also accepts "1000" or "1006"; getUserId is turned into a string
                            // with String.valueOf.
                            if (null != requestCallback && requestCallback instanceof GetMacLoginUidCallBack) {
                                ((GetMacLoginUidCallBack) requestCallback)
                                        .onFinish(String.valueOf(loginParameters.getUserId()));
                            }
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    showToastSysError(mContext);
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);

    }

    /**
     * @param mContext
     * @param userName
     * @param password
     * @param newPassword
     * @param sign
     * @param requestCallback
     * @categary 重置密码
     */
    private void efunResetPassword(final Context mContext, String userName, String password, String newPassword,
                                   final String sign, final EfunUiRequestCallback requestCallback) {
        // The command takes the user name, the old password and the new password in that order.
        EfunChangePasswordCmd efunCommon = new EfunChangePasswordCmd(mContext, userName, password, newPassword);
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        efunCommon.setCommandMsg(msg);
        efunCommon.setLanguage(language);
        efunCommon.setPreferredUrl(preferredUrl);
        efunCommon.setSparedUrl(sparedUrl);
        efunCommon.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                try {
                    String request = command.getResponse();
                    LoginParameters loginParameters = EfunLoginHelper.StrToLoginParameters(request);
                    if (loginParameters == null || "".equals(loginParameters.getCode())) {
                        showToastSysError(mContext);
                    } else {
                        String resultCode = loginParameters.getCode();
                        String resultMessage = loginParameters.getMessage();
                        // On success the new password is stored through the sign-selected path in
                        // sdkNotifyChange before ResetPasswordCallback receives it.
                        if ("1000".equals(resultCode)) {
                            sdkNotifyChange(mContext, resultCode, sign);
                            if (null != requestCallback && requestCallback instanceof ResetPasswordCallback) {
                                ((ResetPasswordCallback) requestCallback).onFinish(newPassword);
                            }
                        } else {
                            Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(mContext, efunCommon);
    }

    // 获取验证码图片，通过RegisterCallback.onFail回传
    private void requestVercodeBitmap(final Context cxt, final EfunUiRequestCallback requestCallback) {
        // 获取验证码
        EfunGetVerCodeCmd getVerCodeCmd = new EfunGetVerCodeCmd(cxt);
        // This command gets no progress text, language or URLs, unlike the others.
        getVerCodeCmd.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                // The raw response bytes are the captcha image; an empty array does nothing, and a
                // null array throws inside the try and is only printed.
                byte[] data = command.getRawResponseData();
                try {
                    if (data.length > 0) {
                        // decodeByteArray returns null for bytes it cannot decode, so onFail can
                        // receive a null Bitmap.
                        Bitmap verCodeBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (null != requestCallback && requestCallback instanceof RegisterCallback) {
                            ((RegisterCallback) requestCallback).onFail(verCodeBitmap);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        EfunCommandExecute.getInstance().asynExecute(cxt, getVerCodeCmd);
    }

    /**
     * @catagory 谷歌第三方平台登录接口
     */
    private void googleLogin(GoogleSignIn googleSignIn) {
        // A stored Google id skips the sign-in screen and goes straight to the backend; otherwise
        // the id from a successful sign-in is saved first, so the next Google login skips it.
        if (googleSignIn != null) {
            String googleId = EfunDatabase.getSimpleString(mContext, "Efun.db", "google_id");
            if (!TextUtils.isEmpty(googleId)) {
                // 提交后台校验
                String thirdId = googleId;
                String thirdPlate = "google";
                String platForm = "android";
                efunThirdPlatformLoginOrReg(mContext, thirdId, advertisersName, partnerName, platForm, thirdPlate);
            } else {
                // 进行登录操作调取
                googleSignIn.startSignIn(new GoogleSignIn.GoogleSignInCallBack() {
                    @Override
                    public void success(String googleId, String name, String img) {
                        EfunLogUtil.logI("google login success, googleId = " + googleId);
                        EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "google_id", googleId);
                        // 提交后台校验
                        String thirdId = googleId;
                        String thirdPlate = "google";
                        String platForm = "android";
                        efunThirdPlatformLoginOrReg(mContext, thirdId, advertisersName, partnerName, platForm, thirdPlate);
                    }

                    @Override
                    public void failure() {
                        // A failed sign-in shows a fixed English message that is not localized
                        // through resources.
                        Toast.makeText(mContext, "google login fail! please contact GM", Toast.LENGTH_LONG).show();
                        Log.e("efun", "google login fail!");
                    }
                });
            }
        } else {
            EfunLogUtil.logE("googleSignIn = null");
        }
    }

    /**
     * @catagory facebook第三方平台登录接口
     */
    private void facebookLogin(final EfunFacebookProxy efunFacebookProxy) {
        // A stored Facebook id goes straight to the backend; otherwise login, then a business id
        // request, run behind a progress dialog that every outcome closes.
        if (efunFacebookProxy != null) {
            String fbId = EfunDatabase.getSimpleString(mContext, "Efun.db", "fb_id");
            if (!TextUtils.isEmpty(fbId)) {
                // 提交后台校验
                String thirdId = fbId;
                String thirdPlate = "fb";
                String platForm = "android";
                efunThirdPlatformLoginOrReg(mContext, thirdId, advertisersName, partnerName, platForm, thirdPlate);
            } else {
                // showDialog must run before any dismiss call below, since dismiss uses the dialog
                // it creates.
                showDialog();
                efunFacebookProxy.fbLogin((Activity) mContext, new EfunFacebookProxy.EfunFbLoginCallBack() {
                    @Override
                    public void onSuccess(final EfunFacebookProxy.User user) {
                        EfunLogUtil.logI("fb login success, fbUserId=" + user.getUserId());
                        efunFacebookProxy.requestBusinessId((Activity) mContext, new EfunFacebookProxy.EfunFbBusinessIdCallBack() {
                            @Override
                            public void onSuccess(String businessId) {
                                Log.i("efun", "facebook:Success Login get businessId");
                                dismiss();
                                /* 分别保存businessId和userId */
                                EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "facebook_business_ids", businessId);
                                EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "fb_id", user.getUserId());

                                String thirdId = user.getUserId();
                                String thirdPlate = "fb";
                                String platForm = "android";
                                efunThirdPlatformLoginOrReg(mContext, thirdId, advertisersName, partnerName, platForm, thirdPlate);
                            }

                            @Override
                            public void onError() {
                                dismiss();
                                // Error and cancel all show the same localized message, built from
                                // the language prefix by toast.
                                toast("toast_facebook_login_Error");
                            }
                        });

                    }

                    @Override
                    public void onError(String error) {
                        dismiss();
                        toast("toast_facebook_login_Error");
                    }

                    @Override
                    public void onCancel() {
                        dismiss();
                        toast("toast_facebook_login_Error");
                    }
                });
            }
        } else {
            EfunLogUtil.logE("efunFacebookProxy = null");
        }
    }

    /**
     * @catagory twitter第三方平台登录接口
     */
    private void twitterLogin(EfTwitterProxy efTwitterProxy) {
        // A stored Twitter id skips the Twitter login; a new id is turned into a string with "" +
        // getId() before it is saved and sent.
        if (efTwitterProxy != null) {
            final String twitterId = EfunDatabase.getSimpleString(mContext, "Efun.db", "twitter_id");
            if (!TextUtils.isEmpty(twitterId)) {
                String thirdId = twitterId;
                String thirdPlate = "twitter";
                String platForm = "android";
                efunThirdPlatformLoginOrReg(mContext, thirdId, advertisersName, partnerName, platForm, thirdPlate);
            } else {
                // 进行登录操作调取
                efTwitterProxy.loginWithTwitter((Activity) mContext, new
                        EfTwitterProxy.TwitterCallback() {
                            @Override
                            public void success(User user) {
                                EfunLogUtil.logI("twitter login success, twitterId=" + user.getId());
                                String efunTwitterId = "" + user.getId();
                                EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "twitter_id", efunTwitterId);
                                String thirdId = efunTwitterId;
                                String thirdPlate = "twitter";
                                String platForm = "android";
                                efunThirdPlatformLoginOrReg(mContext, thirdId, advertisersName, partnerName, platForm, thirdPlate);
                            }

                            @Override
                            public void failure(String exception) {
                                // The failure text from the proxy is shown as it is.
                                Toast.makeText(mContext, exception, Toast.LENGTH_LONG).show();
                            }
                        });
            }
        } else {
            EfunLogUtil.logE(" EfunLogUtil.logE(efTwitterProxy = null");
        }
    }

    /**
     * @catagory vk第三方平台登录接口
     */
    private void vkLogin() {
        // A stored VK id skips the VK login; VkManager has no null check, and only a successful
        // login is handled here.
        String vkId = EfunDatabase.getSimpleString(mContext, "Efun.db", "vk_id");
        if (!TextUtils.isEmpty(vkId)) {
            String thirdId = vkId;
            String thirdPlate = "vk";
            String platForm = "android";
            efunThirdPlatformLoginOrReg(mContext, thirdId, advertisersName, partnerName, platForm, thirdPlate);
        } else {
            VkManager.getInstance().vkLogin((Activity) mContext, new VkLoginCallback() {
                @Override
                public void loginCallback(String uid) {
                    // 登录成功
                    EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "vk_id", uid);
                    String thirdId = uid;
                    String thirdPlate = "vk";
                    String platForm = "android";
                    efunThirdPlatformLoginOrReg(mContext, thirdId, advertisersName, partnerName, platForm, thirdPlate);
                }
            });
        }
    }

    /**
     * Replaces the shared static dialog in BaseFragment, and also overwrites the language field
     * with its lower-cased value, which later commands then send through setLanguage.
     */
    protected void showDialog() {
        BaseFragment.dialog = new ProgressDialog(mContext);
        language = EfunResConfiguration.getSDKLanguage(mContext).toLowerCase();
        String msg = !TextUtils.isEmpty(language) ? EfunResourceUtil.findStringByName(mContext, language + "_progress_msg")
                : EfunResourceUtil.findStringByName(mContext, "progress_msg");
        BaseFragment.dialog.setMessage(msg);
        BaseFragment.dialog.show();
    }

    /**
     * Closes whatever dialog BaseFragment currently holds, so it depends on showDialog having set
     * one.
     */
    protected void dismiss() {
        BaseFragment.dialog.dismiss();
    }

    /**
     * Builds a prefixed resource key, for example "en_toast_facebook_login_Error" when language is
     * "en"; with no language nothing is shown, and the looked-up id is used directly as a string
     * resource id.
     */
    public void toast(String key) {
        if (!TextUtils.isEmpty(language)) {
            String s = language + "_" + key;
            int i = EfunResourceUtil.findStringIdByName(mContext, s);
            Toast.makeText(mContext, i, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 系统错误，提示网络不通
     *
     * @param mContext
     */
    private void showToastSysError(Context mContext) {
        // Picks the localized network-error text, for example "en_notify_internet_time_out", or
        // the plain key when sdkLanguage is empty.
        String msg = !TextUtils.isEmpty(sdkLanguage)
                ? EfunResourceUtil.findStringByName(mContext, sdkLanguage + "_notify_internet_time_out")
                : EfunResourceUtil.findStringByName(mContext, "notify_internet_time_out");
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @categary 登录成功后存储信息，并通知调取者，做出后续动作处理
     */
    private void onFinishLogin(Context cxt, LoginParameters loginParameters, String resultCode, String userName,
                               String loginType) {

        // Stores the logged-in state, login type and user id in Efun.db before passing the session
        // to EfunLoginPlatform.
        EfunDatabase.saveSimpleInteger(mContext, "Efun.db", "login_status", 1);
        EfunDatabase.saveSimpleInfo(cxt, "Efun.db", "login_type_key", loginType);
        EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "efun_user_id",
                "" + loginParameters.getUserId());

        String plat_userName = userName;
        // The timestamp and user id are turned into strings by concatenating them with "".
        String plat_timeStamp = "" + loginParameters.getTimestamp();
        String plat_sign = loginParameters.getSign();
        String plat_loginType = loginType;
        String plat_uid = "" + loginParameters.getUserId();

        EfunLoginPlatform.getInstance().setLoginParams(cxt, plat_uid, plat_userName, plat_timeStamp, plat_sign, plat_loginType);

        // Registrations (types 10 and 13) store the session but do not call the login listener.
        if (requestType != 10 && requestType != 13) {
            // 注册为调用后台接口，不进行loginParameters回调
            ProxyManager.getInstance().getEfunLoginListener().onFinishLoginProcess(loginParameters);
        }
        // Passes the real result code and a null sign; the login cases of sdkNotifyChange do not
        // read the sign.
        sdkNotifyChange(cxt, resultCode, null);
    }

    /**
     * @param cxt        上下文运行环境
     * @param code       状态码
     * @param signStr
     * @apiNote 作用：不需要实际回调，调用Event方法进入打点，并保存账号信息
     */
    private void sdkNotifyChange(Context cxt, String code, String signStr) {

        // Uses the requestType and values fields current when the response arrives, not those of
        // the request that caused it.
        switch (requestType) {
            case 1:// mac登录
            case 6:// 效能账号登录
            case 10:// 效能账号注册
            case 13:// 效能手机注册
            case 2:// 谷歌登录
            case 3:// facebook
            case 4:// twitter
            case 5:// vk
            case 7:// 效能手机登录
                // 登录注册完成后，保存用户名密码或者手机号密码，并关闭相关活动，并调取 实现接口的方法
                if (null != mEvent && ("1006".equals(code) || requestType == 6 || requestType == 7)) {// 登录
                    mEvent.loginEvent(cxt, requestType);
                } else if (null != mEvent && "1000".equals(code)) {// 注册
                    mEvent.registerEvent(cxt, requestType);
                }
                // 如果是登录或者注册
                if (requestType == 6
                        || requestType == 10)// 用户名密码存储
                {
                    // Stores the request's values array unchanged: [name, password] for type 6,
                    // and for type 10 all three entries, the verification code included.
                    EfunHelper.saveValuesByEfunDES(mContext, values);// 仅存储用户名+密码
                }
                if (requestType == 7
                        || requestType == 13) {
                    // Splits "852-12345678" into "852" and "12345678"; a value without "-" throws
                    // ArrayIndexOutOfBoundsException, which the calling callbacks catch and print.
                    String[] codeAndPhoneNum = values[0].split("-");
                    EfunHelper.savePhoneValuesByEfunDES(mContext, new String[]{codeAndPhoneNum[0],
                            codeAndPhoneNum[1], values[1]});// 手机+密码储存
                }
                // 保存登录次数
                EfunLoginUtils.getInstance().saveLoginCount(cxt);
                // Every case above updates the login counter, but registrations keep the current
                // screen open; the others finish it, which needs an Activity context.
                if (requestType != 10 && requestType != 13) {
                    // 关闭相关活动
                    ((Activity) cxt).finish();
                }
                break;
            case 20:// mac绑定efun账号
            case 21:// mac绑定efun手机号
                // 存储用户名密码，并保存绑定相关信息，不需要回调
                String macBindName = values[0];
                String macBindPwd = values[1];
                if ("phone".equals(signStr)) {
                    String[] codeAndPhoneNum = macBindName.split("-");
                    // 存储手机号与密码
                    EfunHelper.savePhoneValuesByEfunDES(mContext, new String[]{codeAndPhoneNum[0],
                            codeAndPhoneNum[1], macBindPwd});
                } else {
                    // 存储用户名与密码
                    EfunHelper.saveValuesByEfunDES(mContext, new String[]{macBindName, macBindPwd});
                }
                // 保存绑定状态
                if (requestType == 21
                        || requestType == 20) {
                    // 保存为已绑定账号
                    CheckMacBindCallbackParam checkMacBindCallbackParam = new CheckMacBindCallbackParam();
                    // Records the bound state in ProxyManager and EfunLoginUtils, with the bound
                    // name or phone string as given in values[0].
                    checkMacBindCallbackParam.setHasBound(true);
                    checkMacBindCallbackParam.setUserName(macBindName);
                    ProxyManager.getInstance().setCheckMacBindCallbackParam(checkMacBindCallbackParam);
                    EfunLoginUtils.getInstance().saveBindUserName(macBindName);
                }

                break;
            case 15:// 重置密码
                // 保存新密码
                if ("EFUN_CHANGE_PWD".equals(signStr)) {
                    // Type 15 values are [name, oldPassword, newPassword, sign], so the new
                    // password is at index 2 on both storage paths.
                    String userName = values[0];//用户名
                    String newPwd = values[2];//新密码
                    //保存用户名，新密码
                    EfunHelper.saveValuesByEfunDES(mContext, new String[]{userName, newPwd});
                } else {
                    // 手机号+新密码
                    String[] codeAndPhoneNum = values[0].split("-");
                    // 新密码
                    String newPwd = values[2];
                    EfunHelper.savePhoneValuesByEfunDES(mContext,
                            new String[]{codeAndPhoneNum[0], codeAndPhoneNum[1], newPwd});
                }
                break;
            case 19:// 找回密码
                // 账号密码或者手机号密码存储
                String account = values[0];//账号或手机号
                // For type 19 values[1] holds the new password that was just set.
                String accountPwd = values[1];//重置密码

                if ("phone".equals(signStr)) {
                    String[] codeAndPhoneNum = account.split("-");
                    EfunHelper.savePhoneValuesByEfunDES(mContext, new String[]{codeAndPhoneNum[0],
                            codeAndPhoneNum[1], accountPwd});// 存储
                } else {
                    EfunHelper.saveValuesByEfunDES(mContext, new String[]{account, accountPwd});// 存储
                }
                break;
            // Other request types store nothing and fire no events.
            default:
                break;
        }
    }


}
