package com.tencent.imsdk;

/** Stand-in for Tencent IM's conversation kinds (not served). */
public enum TIMConversationType {
    Invalid, C2C, Group, System
}
