package com.bytedance.sdk.openadsdk;

/**
 * 广告服务 SDK 的替身，不是真正的 SDK：不联网，只按传入的广告位算出结果，供本工程编译和测试。
 * 本包只有本工程调用到的成员。
 */
public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
