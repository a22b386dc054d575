/*
 * Lists the callbacks raised over an ad's life; AdListenerWrapper and NativeAd forward to it, and
 * AdLoader.loadNext raises onAdFailed.
 */
package com.xm.ark.adcore.core;

/**
 * 广告事件监听
 */
public interface IAdListener {

    void onAdLoaded();

    /**
     * 广告位的所有加载器都加载失败
     */
    void onAdFailed();

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onVideoFinish();
}
