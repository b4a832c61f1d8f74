/*
 * Application subclass that starts analytics, routing, push and the local database once when the
 * app process starts, and exposes the running instance through two static accessors. onCreate
 * first configures statistics, then calls super, then initApp, and only then sets INSTANCE.
 * initApp opens the shared SQLite database and copies manifest meta-data into Constant fields. It
 * also sets up offline push and one brand-specific push client chosen by device manufacturer, and
 * reads the version code. mInstance and INSTANCE both end up holding this object, but at different
 * moments during startup.
 */
package com.selrono.app.ticking.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import androidx.multidex.MultiDexApplication;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.huawei.android.hms.agent.HMSAgent;
import com.selrono.app.baselibrary.constant.Constant;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.baselibrary.utils.PropertiesUtil;
import com.selrono.app.baselibrary.utils.SystemUtil;
import com.selrono.app.jpush.JpushManager;
import com.selrono.app.ticking.database.CommonDB;
import com.selrono.app.ticking.im.Foreground;
import com.selrono.app.ticking.im.IMHelper;
import com.meizu.cloud.pushsdk.PushManager;
import com.tencent.imsdk.utils.IMFunc;
import com.vivo.push.PushClient;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class BaseApplication extends MultiDexApplication {
    private static final String TAG = "Application";

    /**
     * Set at the very start of initApp, so code that runs during initialisation can already reach
     * it through getInstance.
     */
    private static BaseApplication mInstance = null;

    public static String robotPeer = "bot001";

    private static BaseApplication INSTANCE;
    /**
     * Opened in initApp and kept for the life of the process; opening it is what creates the chat
     * tables on first launch.
     */
    private CommonDB commonDB;


    @Override
    public void onCreate() {
        StatService.setDebugOn(false);//百度统计
        StatService.setAppKey("YOUR_BAIDU_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        super.onCreate();

        initApp();
        INSTANCE = this;
    }

    /**
     * Returns null until onCreate has finished initApp, so code reached from inside initApp must
     * use getInstance instead.
     */
    public static BaseApplication getApp() {
        return INSTANCE;
    }


    public static BaseApplication getInstance(){
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void initApp() {

        mInstance=this;

        // The debug and log switches are set before ARouter.init and only when Constant.DEBUG is
        // true.
        if (Constant.DEBUG) {// 当前处于debug模式
            ARouter.openDebug();
            ARouter.openLog();
        }

        ARouter.init(this);

        JpushManager.init(this);

        // Opening here runs CommonDB's onCreate on first launch, creating ChatListTable,
        // ContactListTable and ChatRecordTable; the other database classes have empty onCreate
        // methods and never create them.
        this.commonDB = new CommonDB(this);
        this.commonDB.open();

        // These values come from application meta-data in the manifest and overwrite the static
        // Constant fields on every process start.
        Constant.PROXY_SERVER_URL = SystemUtil.getMetaDataString(this, "URL");
        Constant.DUO_BAO_URL = SystemUtil.getMetaDataString(this, "DUO_BAO");
        Constant.SERVER_ID = SystemUtil.getMetaDataInteger(this, "SERVER_ID");


        StatService.autoTrace(this);

        IMHelper.getInstance().initOfflinePush(getApplicationContext());//初始化离线消息
        PropertiesUtil.getInstance().init(this);
        Foreground.init(this);//初始化Foreground

        // At most one vendor push client is started, tested in the order vivo, Huawei, Xiaomi,
        // Meizu; devices of any other brand start none here.
        if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(this).initialize();
        } else if (IMFunc.isBrandHuawei()) {
            HMSAgent.init(this);
        } else if(IMFunc.isBrandXiaoMi()){
            //初始化push推送服务
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            // Sends MiPush log output to logcat: plain messages under the tag "miPush", messages
            // with a throwable under TAG.
            Logger.setLogger(this, new LoggerInterface() {
                @Override
                public void log(String content) {
                    Log.d("miPush",content);
                }
                @Override
                public void log(String content, Throwable t) {
                    Log.d(TAG, content, t);
                }

                public void setTag(String tag) {
                }
            });
        } else if (IMFunc.isBrandMeizu()) {
            Logutil.printD("onRegisterStatus  register");
            PushManager.register(this,"YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
            Logutil.printD("onRegisterStatus  register222");
        }
         // If the package lookup fails, the stack trace is printed and Constant.versionCode keeps
         // whatever value it already had.
         try {
            Constant.versionCode = getApplicationContext()
                    .getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    //广播接收者 (接收组件发出的广播)
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {

            }
        }
    };

    /**
     * Android calls onTerminate only in emulated process environments, never on production
     * devices, so HMSAgent.destroy is not reached on a real phone.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        HMSAgent.destroy();
    }
}
