package com.common.core.constant;

/**
 * What an IM message holds (MyMessage.contentType): 0 and 5 text, 2 an image, 3 a voice clip, 6 a
 * tip; a command to refresh the user's profile is 7.
 */
public enum ContentType {
    NEED_UPDATE_USER_INFO(7);

    private final int value;

    ContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
