/*
 * Holds app-wide values and reads the installed version name from the package manager.
 */
package com.jaldador.uno.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Constant {
    public static String PROXY_SERVER_URL1 = "https://proxy-one.example/icon/1585556333647-100-155-1.png";
    public static String PROXY_SERVER_URL2 = "https://proxy-two.example/icon/1585556333711-100-155-1.png";
    private static String appVersion = "";
    public static int versionCode = 1;
    /**
     * Queries the package manager on every call and caches the result. If the lookup fails, the
     * last successful value is returned, or an empty string if no lookup has succeeded.
     */
    public static String getAppVersion(Context context) {
        try {
            appVersion = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }
}
