/*
 * Converts between plain JSON and the encrypted text exchanged with the server, using AESUtil with
 * separate key and IV pairs for requests and responses.
 */
package com.jaldador.uno.http.request;

import com.jaldador.uno.http.encrypt.AESUtil;

public class NetWorkStringUtil {
    public static String requestString(String json) {
        String response = AESUtil.encrypt(json, AESUtil.REQUEST_KEY, AESUtil.REQUEST_IV);
        // Removes every backspace, carriage return, newline and tab from the encrypted text so it
        // fits in one field.
        return response.replaceAll("[\b\r\n\t]*", "");
    }

    public static String responseString(String response) {
        return AESUtil.decrypt(response, AESUtil.RESPONSE_KEY, AESUtil.RESPONSE_IV);
    }
}
