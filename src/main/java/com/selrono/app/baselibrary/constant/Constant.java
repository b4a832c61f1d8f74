package com.selrono.app.baselibrary.constant;

import com.jaldador.uno.BuildConfig;

/** Process-wide settings; the server ones are read from the manifest meta-data at start-up. */
public class Constant {
    public static final boolean DEBUG = BuildConfig.DEBUG;
    public static String PROXY_SERVER_URL = "";
    public static String DUO_BAO_URL = "";
    public static int SERVER_ID;
    public static int versionCode;
}
