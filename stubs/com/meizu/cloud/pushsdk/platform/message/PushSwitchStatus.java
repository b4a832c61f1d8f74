package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for Meizu push's push switch state (not served); the receiver reads nothing from it. */
public class PushSwitchStatus {
}
