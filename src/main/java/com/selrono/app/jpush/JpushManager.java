/*
 * Wraps the JVerification SDK for one-tap login with the device's phone number. init must run
 * before the other calls. preLogin first checks that verification is available, then prefetches
 * the number and, on code 7000, chains into loginAuth. loginAuth styles the authorization page and
 * starts the login. The outcome reaches the caller only through LoginAuthListener: onSuccess with
 * the SDK's content string, or onError for any other code.
 */
package com.selrono.app.jpush;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

public class JpushManager {
    private static String TAG = "JpushManager";

    /**
     * SDK初始化
     */
    public static void init(Context context){
        // 开启SDK的debug模式
        JVerificationInterface.setDebugMode(true);
        JVerificationInterface.init(context);
    }

    /**
     * 判断能否使用
     */
    public static boolean verifyEnable(Context context){
       // preLogin repeats this same check itself, so callers need not call this first.
       return JVerificationInterface.checkVerifyEnable(context);
    }

    /**
     * 获取本机号码验证
     */
    public static void preLogin(Context context , LoginAuthListener loginAuthListener){
        // When verification is unavailable, the toast is the only feedback: neither listener
        // callback runs, so a caller waiting on LoginAuthListener gets no result.
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            Toast.makeText(context, "[2016],msg = " + "当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
            return;
        }
        // The second argument, 5000, is the prefetch timeout handed to the SDK.
        JVerificationInterface.preLogin(context, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                // 7000 表示预取号成功
                if (code == 7000) {
                    loginAuth(context ,loginAuthListener);
                } else {
                    // Any other prefetch code goes to onError, and its code and message are
                    // dropped here.
                    loginAuthListener.onError();
                }
            }
        });
    }



    /**
     * 登录验证
     */
    private static void loginAuth(Context context , LoginAuthListener loginAuthListener){
        //设置授权页面样式
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg") //设置背景图片
                .setNavColor(0xff1f203d) //状态栏颜色
                .setNavText("") //标题内容
                .setNavTextColor(0xffffffff)//标题文字颜色
                .setNavReturnImgPath("umcsdk_return_bg") //左箭头图片
                .setLogoWidth(137)
                .setLogoHeight(108)
                .setLogoHidden(false) //Logo是否隐藏
                .setLogoImgPath("icon_onekey") //Logo图片
                .setLogBtnText("本机号码一键登录") //登录按钮文字
                .setLogBtnTextColor(0xffffffff) //登录按钮文字颜色
                .setLogBtnImgPath("umcsdk_login_btn_bg")
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .setSloganTextColor(0xff999999)
                .setLogoOffsetY(100)
                .setSloganTextColor(0)
                .setAppPrivacyColor(0xffffffff, 0xff8189ff) //协议部分字体颜色
                .setNumFieldOffsetY(170)
                .setNumberColor(0xffffffff)
                .setNumFieldOffsetY(240)
                .setSloganOffsetY(230)
                .setLogBtnOffsetY(285);

        // The config is applied before loginAuth below so that the authorization page opens with
        // this styling.
        JVerificationInterface.setCustomUIWithConfig(builder.build());

        JVerificationInterface.loginAuth(context, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                if (code == 6000) {
                    // Both branches log at error level; on success, content is passed on as the
                    // token given to onSuccess.
                    Log.e(TAG, "loginAuth  success, operator=" + operator);
                    loginAuthListener.onSuccess(content);
                } else {
                    Log.e(TAG, "loginAuth  code=" + code + ", message=" + content);
                    loginAuthListener.onError();
                }
            }
        });
    }

    /**
     * Receives the result of preLogin: onSuccess gets the string the SDK returned with code 6000,
     * and onError carries no details.
     */
    public interface LoginAuthListener{

        void onSuccess(String token);

        void onError();
    }
}
