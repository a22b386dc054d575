package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * 广告加载（替身，不是真正的 SDK）：同步回调，不联网
 */
public class TTAdNative {

    /** 广告位 id 为空时的错误码 */
    private static final int ERROR_NO_CODE_ID = 1;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * 没有广告位 id 时加载失败；否则为该广告位渲染一个开屏
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        // This stub ignores timeout, whereas the real SDK fails a load that does not finish in
        // time.
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, "code id is empty"));
            return;
        }
        listener.onSplashLoadSuccess();
        listener.onSplashRenderSuccess(new CSJSplashAd(context, adSlot));
    }

    public interface CSJSplashAdListener {

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
