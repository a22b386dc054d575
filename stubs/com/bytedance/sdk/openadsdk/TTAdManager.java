package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * 广告管理（替身，不是真正的 SDK）
 */
public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * 竞价 token：由广告位 id 和请求的图片尺寸拼成
     */
    public String getBiddingToken(AdSlot adSlot, boolean splash, int adType) {
        // This stub ignores splash and adType and builds the token from the slot, whereas the real
        // SDK returns its own opaque token.
        return adSlot.getCodeId() + "_" + adSlot.getImgAcceptedWidth() + "x" + adSlot.getImgAcceptedHeight();
    }
}
