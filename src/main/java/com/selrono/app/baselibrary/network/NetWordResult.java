package com.selrono.app.baselibrary.network;

import com.selrono.app.baselibrary.utils.GsonUtil;

/** The API's answer: a code (1000 or 0 is success), a message and the data as JSON text. */
public class NetWordResult {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    /** The data parsed: maps, lists and values (the other version's presenters read it so). */
    public Object getResult() {
        return data == null ? null : GsonUtil.GsonToBean(data, Object.class);
    }
}
