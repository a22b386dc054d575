/*
 * Carries mutable display options given to every AdLoader. These are the banner container that
 * BaseNativeAdLoader.renderNativeView clears and fills, and a splash animation flag; they default
 * to null and false.
 */
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

/**
 * 广告展示参数
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;

    private boolean shouldShowTTSplashAnim;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    public void setShouldShowTTSplashAnim(boolean shouldShowTTSplashAnim) {
        this.shouldShowTTSplashAnim = shouldShowTTSplashAnim;
    }
}
