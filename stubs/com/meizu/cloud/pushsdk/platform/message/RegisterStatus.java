package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for Meizu push's register result (not served): the service's message and the push id. */
public class RegisterStatus {
    public String message;
    private final String pushId;

    public RegisterStatus(String message, String pushId) {
        this.message = message;
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
