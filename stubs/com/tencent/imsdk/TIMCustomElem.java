package com.tencent.imsdk;

/** Stand-in for Tencent IM's custom element (not served): the app's own bytes (here JSON). */
public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
