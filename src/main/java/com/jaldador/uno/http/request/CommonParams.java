/*
 * Builds the shared device and app fields that each request in NetWorkRequest starts from. The
 * channel, OS version and MAC address come through SystemUtil, the app version from Constant, and
 * uniqueId from the saved configuration.
 */
package com.jaldador.uno.http.request;

import com.jaldador.uno.MyApplication;
import com.jaldador.uno.utils.ConfigUtil;
import com.jaldador.uno.utils.Constant;
import com.selrono.app.baselibrary.utils.StringUtil;
import com.selrono.app.baselibrary.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    /**
     * Returns a new mutable HashMap on each call, so callers can add their own keys without
     * affecting other requests.
     */
    public static Map<String, String> commonParams() {
        Map<String, String> map = new HashMap<>();
        final String channel = SystemUtil.getChannel(MyApplication.getInstance());
        // A blank channel leaves the key out entirely rather than sending an empty value.
        if(!StringUtil.isBlank(channel)){
            map.put("channel", channel);
        }
        // Sends the Android type byte as text, so the value is "1".
        map.put("os", OsEnum.ANDROID.getType() + "");
        map.put("osVersion", SystemUtil.getOSVersion());
        map.put("uniqueId", ConfigUtil.config().getUniqueId()+"");
        map.put("appVersion", Constant.getAppVersion(MyApplication.getInstance()));
        map.put("version", Constant.versionCode+"");
        map.put("mac", SystemUtil.getMacAddress(MyApplication.getInstance()));
        return map;
    }
    
    
}
