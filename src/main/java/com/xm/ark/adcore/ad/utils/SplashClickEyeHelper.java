/*
 * Keeps the current splash ad, its view and the decor view in a single shared instance, from
 * bindSplash until clearSplashData. clearSplashData also resets the ready flag, so the next splash
 * starts empty. startClickEyeAnimation uses the view passed to it, not the stored one. It reports
 * the 300 ms duration to the callback before starting, shrinks the view toward its bottom-right
 * corner, and at the end restores scale 1 before calling onAnimationEnd. The callback itself must
 * then move the view into the small container.
 */
package com.xm.ark.adcore.ad.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏小窗（点睛）：保存开屏广告和它的 view，开屏关闭时把开屏 view 缩小到容器里
 */
public class SplashClickEyeHelper {

    private static final SplashClickEyeHelper INSTANCE = new SplashClickEyeHelper();

    private static final int ANIMATION_DURATION = 300;

    /** 小窗边长占容器的比例 */
    private static final float CLICK_EYE_SCALE = 1 / 3f;

    private CSJSplashAd splashAd;

    private View splashView;

    private View decorView;

    private boolean clickEyeReady;

    private SplashClickEyeHelper() {
    }

    public static SplashClickEyeHelper getInstance() {
        return INSTANCE;
    }

    public void bindSplash(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public boolean isClickEyeReady() {
        return clickEyeReady;
    }

    public void setClickEyeReady(boolean clickEyeReady) {
        this.clickEyeReady = clickEyeReady;
    }

    public void clearSplashData() {
        splashAd = null;
        splashView = null;
        decorView = null;
        clickEyeReady = false;
    }

    /**
     * 把开屏 view 朝右下角缩到容器的三分之一大小；结束时还原缩放，交给回调把小窗放进容器
     */
    public void startClickEyeAnimation(final View splashView, ViewGroup container, final AnimationCallback callback) {
        // A pivot at the bottom-right corner keeps that corner fixed while the view shrinks.
        splashView.setPivotX(splashView.getWidth());
        splashView.setPivotY(splashView.getHeight());
        // The target scale is the container size times 1/3 divided by the view size. Example: a
        // 900 px wide container and a 1080 px wide view give 300/1080 ≈ 0.278 for X; Y is computed
        // the same way from the heights.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(splashView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, container.getWidth() * CLICK_EYE_SCALE / splashView.getWidth()),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, container.getHeight() * CLICK_EYE_SCALE / splashView.getHeight()));
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                splashView.setScaleX(1f);
                splashView.setScaleY(1f);
                callback.onAnimationEnd();
            }
        });
        callback.onAnimationStart(ANIMATION_DURATION);
        animator.start();
    }

    public interface AnimationCallback {

        void onAnimationStart(int duration);

        void onAnimationEnd();
    }
}
