/*
 * Gives native ad data a common base. Subclasses supply the title and description, and this class
 * keeps the scene id, source type and position id for logging, plus one replaceable listener.
 * NativeAdStyle29.render calls onShowed after filling the text, which logs the three ids and
 * forwards the event.
 */
package com.xm.ark.adcore.ad.data.result;

import android.util.Log;

import com.xm.ark.adcore.core.IAdListener;

/**
 * 自渲染信息流广告的数据
 */
public abstract class NativeAd {

    private static final String TAG = "NativeAd";

    private final String sceneAdId;
    private final String sourceType;
    private final String positionId;
    /**
     * Not final so that setAdListener can swap it; when it is null, onShowed only logs.
     */
    private IAdListener adListener;

    protected NativeAd(String sceneAdId, String sourceType, String positionId, IAdListener adListener) {
        this.sceneAdId = sceneAdId;
        this.sourceType = sourceType;
        this.positionId = positionId;
        this.adListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    /**
     * 广告已展示
     */
    public void onShowed() {
        Log.i(TAG, sceneAdId + " " + sourceType + " " + positionId);
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }
}
