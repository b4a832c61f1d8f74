package com.tencent.imsdk;

/** Stand-in for Tencent IM's custom element (not served): bytes the app defines. */
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
