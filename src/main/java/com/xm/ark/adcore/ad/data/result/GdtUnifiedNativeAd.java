/*
 * Adapts a NativeUnifiedADData to NativeAd by reading the title and the description (getDesc) from
 * the wrapped object on every call. The ids and the listener go unchanged to the NativeAd
 * constructor.
 */
package com.xm.ark.adcore.ad.data.result;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 广点通自渲染广告
 */
public class GdtUnifiedNativeAd extends NativeAd {

    private final NativeUnifiedADData adData;

    public GdtUnifiedNativeAd(NativeUnifiedADData adData, String sceneAdId, String sourceType, String positionId,
                              IAdListener adListener) {
        super(sceneAdId, sourceType, positionId, adListener);
        this.adData = adData;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }
}
