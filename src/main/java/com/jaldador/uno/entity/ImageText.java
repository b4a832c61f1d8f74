/*
 * Plain mutable holder for one message entry, with public fields and getters and setters for each:
 * a type code, message text, a head image URL and an isText flag.
 */
package com.jaldador.uno.entity;

public class ImageText {
    public int type;
    public String msg;
    public String headurl;
    public int isText;
    public ImageText(){}

    public String getHeadurl() {
        return headurl;
    }

    public int getIsText() {
        return isText;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setIsText(int isText) {
        this.isText = isText;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * isText is not set here, so it keeps Java's default of 0 until setIsText is called.
     */
    public ImageText(int type, String msg,String headurl) {
        this.type = type;
        this.msg = msg;
        this.headurl = headurl;
    }
};
