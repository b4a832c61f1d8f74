package com.tencent.imsdk.utils;

import android.os.Build;

/** Stand-in for the Tencent IM SDK's brand checks (not served): they read Build.MANUFACTURER. */
public class IMFunc {
    private static boolean brand(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandVivo() {
        return brand("vivo");
    }

    public static boolean isBrandHuawei() {
        return brand("huawei");
    }

    public static boolean isBrandXiaoMi() {
        return brand("xiaomi");
    }

    public static boolean isBrandMeizu() {
        return brand("meizu");
    }
}
