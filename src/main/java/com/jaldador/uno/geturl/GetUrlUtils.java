package com.jaldador.uno.geturl;

import com.selrono.app.baselibrary.constant.Constant;

/**
 * Finds the API address. The probe addresses are not read: the address is the app's setting
 * (meta-data "URL", read into Constant.PROXY_SERVER_URL at start-up).
 */
public class GetUrlUtils {

    public interface GetUrlListener {
        void success(String url);

        void fail();
    }

    public static void checkUrl(String url1, String url2, GetUrlListener listener) {
        if (Constant.PROXY_SERVER_URL == null || Constant.PROXY_SERVER_URL.isEmpty()) {
            listener.fail();
        } else {
            listener.success(Constant.PROXY_SERVER_URL);
        }
    }
}
