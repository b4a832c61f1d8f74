package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for Meizu push's tag subscription result (not served); the receiver reads nothing from it. */
public class SubTagsStatus {
}
