package com.zhihu.matisse.internal.entity;

/** Stand-in for Matisse's reason an item can't be chosen (not served); the picker toasts it. */
public class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
