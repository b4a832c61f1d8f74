package com.jaldador.uno.entity;

/** A voice clip (kept by Db): the file's path, the sender's head image and its length in ms; type 2 = sent. */
public class Voice {
    private int type;
    private String voiceurl;
    private String headurl;
    private int size;

    public Voice() {
    }

    public Voice(int type, String voiceurl, String headurl, int size) {
        this.type = type;
        this.voiceurl = voiceurl;
        this.headurl = headurl;
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoiceurl() {
        return voiceurl;
    }

    public void setVoiceurl(String voiceurl) {
        this.voiceurl = voiceurl;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "Voice{type=" + type + ", voiceurl=" + voiceurl + ", headurl=" + headurl + ", size=" + size + "}";
    }
}
