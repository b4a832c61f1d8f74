/*
 * Holds configuration values that ConfigUtil stores as JSON and reads back with Gson; CommonParams
 * reads its uniqueId for every request. Fields are plain storage with no checks. Numeric fields
 * start at 0 and strings at null, except staticUrl, which starts with a built-in value that stored
 * JSON holding that key replaces.
 */
package com.jaldador.uno.http.entity;

public class LoadDataBean {
    /**
     * Stays 0 until a saved bean supplies a value, so requests made before any save send "0" as
     * uniqueId.
     */
    private long uniqueId;
    /**
     * Gson builds the bean through its no-argument constructor, so this initial value survives
     * only when the stored JSON does not carry the key.
     */
    private String staticUrl = "http://static-cdn.example//subpackage/";
    private String protocolUrl ;
    private int backState;
    private int forceState;
    private String backFace ;
    private String face;
    private String fileKey;


    /**
     * Gson reads and writes private fields by reflection, so these groups round-trip through
     * ConfigUtil's stored JSON even without accessors.
     */
    private String imId;
    private String imSign;
    private String imKey;
    private String payId;
    private String paySign;
    private String payKey;
    private String weId;
    private String weSign;
    private String weKey;

    public String getBackFace() {
        return backFace;
    }

    public void setBackFace(String backFace) {
        this.backFace = backFace;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public int getForceState() {
        return forceState;
    }

    public void setForceState(int forceState) {
        this.forceState = forceState;
    }


    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public int getBackState() {
        return backState;
    }

    public void setBackState(int backState) {
        this.backState = backState;
    }

    /**
     * Lists every field, with strings in single quotes and numbers bare, so a null string prints
     * as 'null'.
     */
    @Override
    public String toString() {
        return "LoadDataBean{" +
                "uniqueId=" + uniqueId +
                ", backFace='" + backFace + '\'' +
                ", face='" + face + '\'' +
                ", staticUrl='" + staticUrl + '\'' +
                ", protocolUrl='" + protocolUrl + '\'' +
                ", backState=" + backState +
                ", forceState=" + forceState +
                ", fileKey='" + fileKey + '\'' +
                ", imId='" + imId + '\'' +
                ", imSign='" + imSign + '\'' +
                ", imKey='" + imKey + '\'' +
                ", payId='" + payId + '\'' +
                ", paySign='" + paySign + '\'' +
                ", payKey='" + payKey + '\'' +
                ", weId='" + weId + '\'' +
                ", weSign='" + weSign + '\'' +
                ", weKey='" + weKey + '\'' +
                '}';
    }
}
