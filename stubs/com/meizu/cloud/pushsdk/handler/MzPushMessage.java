package com.meizu.cloud.pushsdk.handler;

/** Stand-in for Meizu push's notification message (not served); the receiver reads nothing from it. */
public class MzPushMessage {
}
