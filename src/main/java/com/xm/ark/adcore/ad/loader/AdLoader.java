/*
 * Gives one ad source's loader a common base. The public entry points load, show, resume, destroy,
 * bidWin and bidLoss each call a protected hook: loadAd and doShow are abstract, and the rest do
 * nothing by default. setNextLoader chains loaders, so that loadNext, called by a subclass after a
 * failure, starts the next one, and only the last in the chain reports onAdFailed. An eCPM is
 * stored only when isSupportCalculateECPM returns true.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 单个广告源的加载器。子类实现 loadAd 和 doShow，调用方通过 load、show 等公开方法驱动。
 */
public abstract class AdLoader {

    private static final String TAG = "AdLoader";

    protected final Context context;
    protected final Application application;
    protected final IAdListener adListener;
    protected final AdWorkerParams params;
    protected final String positionId;
    protected final String sceneAdId;
    protected boolean loadSucceed;
    protected Map<String, Object> bidWinInfo;

    private final AdSource source;
    private AdLoader nextLoader;
    private int ecpm;
    private Map<String, Object> extraInfo;

    public AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        this.context = context;
        // Throws ClassCastException if the application context is not an Application instance.
        this.application = (Application) context.getApplicationContext();
        this.source = adSource;
        this.adListener = adListener;
        this.params = adWorkerParams;
        this.positionId = positionConfigItem.getPositionId();
        this.sceneAdId = sceneAdId;
    }

    /**
     * 本加载器失败时接着加载的下一个
     */
    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public void load() {
        loadAd();
    }

    public void show(Activity activity) {
        doShow(activity);
    }

    public void resume() {
        onResume();
    }

    public void destroy() {
        onDestroy();
    }

    public void bidWin(Map<String, Object> winInfo) {
        // Stored before reportBidWin runs so that the hook can read bidWinInfo.
        bidWinInfo = winInfo;
        reportBidWin();
    }

    public void bidLoss(String sourceMainPositionId, int biddingPrice) {
        reportBidLoss(sourceMainPositionId, biddingPrice);
    }

    public int getEcpm() {
        return ecpm;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public AdSource getSource() {
        return source;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected abstract void loadAd();

    protected abstract void doShow(Activity activity);

    protected JSONObject getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected void reportBidWin() {
    }

    protected void reportBidLoss(String sourceMainPositionId, int biddingPrice) {
    }

    protected void onResume() {
    }

    protected void onDestroy() {
    }

    /**
     * 交给下一个加载器；没有下一个时通知监听加载失败
     */
    protected void loadNext() {
        // Example: with A.setNextLoader(B) and no next loader on B, a failure in A calls B.load. A
        // failure in B then lands here with no next loader, so onAdFailed fires once for the whole
        // chain; with a null listener the failure passes silently.
        if (nextLoader != null) {
            nextLoader.load();
        } else if (adListener != null) {
            adListener.onAdFailed();
        }
    }

    protected void loadFailStat(String message) {
        Log.w(TAG, positionId + " " + message);
    }

    protected void updateEcpm(int ecpm, String ecpmLevel) {
        // With the default isSupportCalculateECPM of false, the value is dropped and getEcpm keeps
        // returning 0. ecpmLevel is never used.
        if (isSupportCalculateECPM()) {
            this.ecpm = ecpm;
        }
    }

    protected void handleExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    protected void notifyBidResult(String winnerPositionId, int price, int result) {
        Log.i(TAG, positionId + " " + winnerPositionId + " " + price + " " + result);
    }
}
