package com.common.core.constant;

/** The kind of an IM message (MyMessage.messageType): a command is for the app, not for the user. */
public enum MessageType {
    COMMAND(1);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
