/*
 * Forwards every IAdListener callback to the wrapped listener. A null wrapped listener turns each
 * callback into a no-op instead of an exception. A subclass can override single callbacks and use
 * the protected adLoader to tell which loader raised them, calling super to keep the forwarding.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 把每个回调转给被包装的监听
 */
public class AdListenerWrapper implements IAdListener {

    /**
     * May be null; every forwarding method checks it before calling.
     */
    private final IAdListener adListener;

    /**
     * 回调所属的加载器，可为 null
     */
    protected final AdLoader adLoader;

    public AdListenerWrapper(IAdListener adListener, AdLoader adLoader) {
        this.adListener = adListener;
        this.adLoader = adLoader;
    }

    @Override
    public void onAdLoaded() {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed() {
        if (adListener != null) {
            adListener.onAdFailed();
        }
    }

    @Override
    public void onAdShowed() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    @Override
    public void onAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    @Override
    public void onVideoFinish() {
        if (adListener != null) {
            adListener.onVideoFinish();
        }
    }
}
