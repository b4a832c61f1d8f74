/*
 * Gathers app and device details, posts them to load the home configuration, and returns the
 * parsed ConfigResponse to a ConfigView. getConfigData builds a string map of package name,
 * version, channel, app name, OS type and MAC address. It adds uniqueId only when the session
 * holds a nonzero one. The view's onBegin and onFinish are called from start and stop and also
 * from the request's begin and end callbacks, so a caller using both sees each signal twice.
 */
package com.jaldador.uno.mvp.config;

import common.library.core.mvp.BasePresenter;
import common.library.core.util.AppInfo;
import core.base.common.util.UserSession;

import com.jaldador.uno.network.NetWorkRequest;
import com.jaldador.uno.MyApplication;
import com.jaldador.uno.http.request.OsEnum;
import com.jaldador.uno.utils.Constant;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.selrono.app.baselibrary.utils.SystemUtil;
import com.dasc.base_self_innovate.model.ConfigResponse;

import java.util.HashMap;
import java.util.Map;

import common.library.core.util.JsonUtils;

/**
 * Description 主页配置信息
 */
public class ConfigPresenter implements BasePresenter {
    public ConfigView configView;

    public ConfigPresenter(ConfigView configView) {
        this.configView = configView;
    }


    @Override
    public void start() {
        configView.onBegin();
    }

    @Override
    public void stop() {
        configView.onFinish();
    }

    public void getConfigData() {
        String packName = "";
        String version = "";
        String channel = "";
        //1.获取渠道号
        channel = SystemUtil.getChannel(MyApplication.getInstance());
        byte value = OsEnum.ANDROID.getType();
        SystemUtil.init();
        //2.版本号
        version = Constant.getAppVersion(MyApplication.getInstance());
        //3.手机硬件编号
        String mac = SystemUtil.getMacAddress(MyApplication.getInstance());
        //获取UserSession 数据
        long uniqueId = 0;
        // Every link is null-checked, so a missing session leaves uniqueId at 0.
        if (UserSession.getInstance() != null && UserSession.getInstance().getInitDataVo() != null && UserSession.getInstance().getInitDataVo().getUniqueId() != 0) {
            uniqueId = UserSession.getInstance().getInitDataVo().getUniqueId();
        }
        //获取包名
        packName = AppInfo.getPackageName(MyApplication.getInstance());
        //获取名称
        String appName = AppInfo.getAppName(MyApplication.getInstance());
        // The Map is declared raw, but every value put into it is a String.
        Map map = new HashMap<String, String>();
        map.put("packName", packName);
        map.put("appVersion", version);
        map.put("appChannel", channel);
        map.put("mingcheng", appName);
        // The OS type is a byte, so value + "" sends its decimal string form.
        map.put("os", value + "");
        // A uniqueId of 0 means none was found, so the key is left out instead of being sent as 0.
        if (uniqueId != 0) {
            map.put("uniqueId", uniqueId + "");
        }
        map.put("mac", mac);
        NetWorkRequest.loadConfigData(map, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                configView.onBegin();
            }

            @Override
            public void onEnd() {
                configView.onFinish();
            }

            @Override
            public void onFail(NetWordResult base, String msg) {
                configView.getDataFailed(msg);
            }

            @Override
            public void onSuccess(NetWordResult data) {
                // data.getData() is parsed as one JSON object into ConfigResponse.
                ConfigResponse configResponse = JsonUtils.fromJson(data.getData(), ConfigResponse.class);
                configView.getDataSuccess(configResponse);
            }
        }));

    }

}
