package com.jaldador.uno.entity;

import java.io.Serializable;

/** A post as the lists show it: author name and avatar, topic label index, image, hours ago, text. */
public class Dynamic implements Serializable {
    private final String name;
    private final int label;
    private String imageUrl;
    private final String headurl;
    private final int time;
    private String content;

    public Dynamic(String name, int label, String imageUrl, String headurl, int time, String content) {
        this.name = name;
        this.label = label;
        this.imageUrl = imageUrl;
        this.headurl = headurl;
        this.time = time;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public int getLabel() {
        return label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getHeadurl() {
        return headurl;
    }

    public int getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
