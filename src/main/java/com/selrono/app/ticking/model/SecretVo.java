package com.selrono.app.ticking.model;

/**
 * One of the user's secrets: text (1), an image (2) or a video with its cover (3), its price,
 * unlocks and income, and whether unlocking is paused (1) or running (0).
 */
public class SecretVo {
    private long id;
    private int resourceType;
    private String resource;
    private String imageUrl;
    private int number;
    private double income;
    private double money;
    private int suspendState;

    public long getId() {
        return id;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getResource() {
        return resource;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNumber() {
        return number;
    }

    public double getIncome() {
        return income;
    }

    public double getMoney() {
        return money;
    }

    public int getSuspendState() {
        return suspendState;
    }
}
