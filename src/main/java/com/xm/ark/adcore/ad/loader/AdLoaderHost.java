/*
 * Receives the ads available from a load group, reported by AbstractAdLoader.notifyLoaded.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 广告加载组的宿主
 */
public interface AdLoaderHost {

    String getHostId();

    /**
     * 加载组有了可用的广告
     *
     * @param loadedNow 是否本次刚加载，false 表示来自缓存
     */
    void onAdLoaded(AdLoader adLoader, boolean loadedNow);
}
