package com.tencent.imsdk;

/** Stand-in for Tencent IM's SDK settings (not served): the app id the SDK is started with. */
public class TIMSdkConfig {
    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }
}
