/*
 * A cache-enabled loader for one position config: it reports itself never loadable, dispatches the
 * load request when started, and passes cache loads to the superclass only for loaders that
 * support caching.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.obraren.step_obraren.TextResolver;

/**
 * 广告缓存加载器
 */
public class CacheAdLoader extends AbstractAdLoader {

    public CacheAdLoader(AdLoaderHost host, PositionConfigBean positionConfigBean) {
        super(host, positionConfigBean);
        // The cache key joins positionKey, the host id and sourceTag with resolved text between
        // them, so the key changes whenever any of the three changes.
        cacheEnabled = true;
        cacheKey = TextResolver.resolve("") + positionKey + TextResolver.resolve("")
                + host.getHostId() + TextResolver.resolve("") + sourceTag + TextResolver.resolve("");
    }

    @Override
    public boolean isLoadable() {
        return false;
    }

    @Override
    public void onActivityResumed(Activity activity, int activityHashCode) {

    }

    @Override
    protected void startLoad(AdLoader adLoader) {
        String logKey = cacheKey + TextResolver.resolve("");
        // With no pending ad, only the request is dispatched; otherwise the loader is notified
        // with false first and the load is finished after dispatch.
        if (pendingAd == null) {
            dispatchLoad(loadRequest, adLoader);
        } else {
            logBuilder.append(TextResolver.resolve(""));
            notifyLoaded(adLoader, false);
            dispatchLoad(loadRequest, adLoader);
            finishLoad(adLoader);
        }
        super.startLoad(adLoader);
    }

    @Override
    public void loadFromCache(AdLoader adLoader) {
        // Loaders that don't support caching return here without reaching the superclass cache
        // load.
        if (!adLoader.isSupportCache()) {
            String logKey = cacheKey + adLoader + TextResolver.resolve("");
            return;
        }
        super.loadFromCache(adLoader);
    }

    @Override
    protected boolean shouldSkipLoad(AdLoader adLoader) {
        return false;
    }
}
