/*
 * Application subclass that stores itself in a static field when created, then initialises
 * PropertiesUtil with this context and starts TCAgent with logging and automatic crash and ANR
 * reporting turned on.
 */
package com.jaldador.uno;

import com.selrono.app.baselibrary.utils.PropertiesUtil;
import com.selrono.app.ticking.base.BaseApplication;
import com.tendcloud.tenddata.TCAgent;

public class MyApplication extends BaseApplication {

    private static MyApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        PropertiesUtil.getInstance().init(this);
        //初始化tcagent
        //打开log
        TCAgent.LOG_ON = true;
        //初始化APP
        TCAgent.init(this);
        //设置启用自动捕捉Crash或ANR错误。
        TCAgent.setReportUncaughtExceptions(true);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return INSTANCE;
    }
}
