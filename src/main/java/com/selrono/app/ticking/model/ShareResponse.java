/*
 * Wraps a ShareVo under a "data" field for Gson parsing.
 */
package com.selrono.app.ticking.model;

public class ShareResponse {
    private ShareVo data;

    public ShareVo getData() {
        return data;
    }

    public void setData(ShareVo data) {
        this.data = data;
    }
}
