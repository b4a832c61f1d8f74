package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for Meizu push's unregister result (not served); the receiver reads nothing from it. */
public class UnRegisterStatus {
}
