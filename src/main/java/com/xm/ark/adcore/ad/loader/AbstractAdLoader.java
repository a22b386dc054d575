/*
 * Gives one ad position's load group a common base. load records the round id and asks the
 * subclass through shouldSkipLoad whether to stop. If not, it calls startLoad, whose base version
 * only appends the round id and loader position id to logBuilder and never loads. dispatchLoad
 * just calls adLoader.load and ignores its id argument. An ad parked with loadFromCache wins over
 * the argument in notifyLoaded, and finishLoad clears it, so notifyLoaded must run before
 * finishLoad.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 一个广告位的加载组：每一轮交给一个广告源加载器加载，可把加载好的广告留作缓存。
 */
public abstract class AbstractAdLoader {

    protected final AdLoaderHost host;
    protected final String positionKey;
    protected final String sourceTag;
    protected boolean cacheEnabled;
    protected String cacheKey;
    /**
     * 缓存中留着的已加载广告
     */
    protected AdLoader pendingAd;
    /**
     * 本轮请求的标识
     */
    protected String loadRequest;
    protected final StringBuilder logBuilder = new StringBuilder();

    public AbstractAdLoader(AdLoaderHost host, PositionConfigBean positionConfigBean) {
        this.host = host;
        this.positionKey = positionConfigBean.getPositionKey();
        this.sourceTag = positionConfigBean.getSourceTag();
    }

    /**
     * 开始一轮加载
     */
    public void load(String loadRequest, AdLoader adLoader) {
        // Stored before the skip check so that this round's id is current even when the round is
        // skipped.
        this.loadRequest = loadRequest;
        if (!shouldSkipLoad(adLoader)) {
            startLoad(adLoader);
        }
    }

    public abstract boolean isLoadable();

    public abstract void onActivityResumed(Activity activity, int activityHashCode);

    protected abstract boolean shouldSkipLoad(AdLoader adLoader);

    protected void startLoad(AdLoader adLoader) {
        logBuilder.append(loadRequest).append(' ').append(adLoader.positionId).append('\n');
    }

    /**
     * 把加载好的广告留作缓存
     */
    public void loadFromCache(AdLoader adLoader) {
        pendingAd = adLoader;
    }

    protected void dispatchLoad(String loadRequest, AdLoader adLoader) {
        adLoader.load();
    }

    /**
     * 告诉宿主本组有了广告：缓存中有则是缓存的那个
     */
    protected void notifyLoaded(AdLoader adLoader, boolean loadedNow) {
        host.onAdLoaded(pendingAd != null ? pendingAd : adLoader, loadedNow);
    }

    /**
     * 缓存的广告已由 notifyLoaded 交给宿主，清空缓存
     */
    protected void finishLoad(AdLoader adLoader) {
        pendingAd = null;
    }
}
