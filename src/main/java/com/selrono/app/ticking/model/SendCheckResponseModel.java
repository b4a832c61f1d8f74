/*
 * Carries the result of a send check; hasTips starts at 0 and calling setTips also sets it to 1,
 * so tips set through the setter always mark the response as having tips.
 */
package com.selrono.app.ticking.model;

public class SendCheckResponseModel {

    private int hasTips = 0;

    public int getHasTips() {
        return hasTips;
    }

    public void setHasTips(int hasTips) {
        this.hasTips = hasTips;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        setHasTips(1);
        this.tips = tips;
    }

    private String tips;


}
