package com.jaldador.uno.geturl;

import core.base.common.config.HostConfig;

/** The older stack's name for the API address, which is HostConfig.host. */
public class UrlValueUtils {
    public static void setApiUrl(String url) {
        HostConfig.host = url;
    }

    public static String getApiUrl() {
        return HostConfig.host;
    }
}
