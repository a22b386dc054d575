/*
 * Defines the native ad layout contract: the caller adds getAdContainer to its views, then calls
 * render with the ad.
 */
package com.xm.ark.adcore.ad.view.style;

import android.view.View;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 自渲染广告的样式
 */
public interface INativeAdRender {

    View getAdContainer();

    void render(NativeAd nativeAd);
}
