package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 开屏广告（替身，不是真正的 SDK）。画面可点，右上角有跳过按钮；展示后倒计时 5 秒。
 * 关闭类型：1 点了跳过，2 倒计时结束。设了小窗监听的广告，关闭前先通知小窗可以展示。
 */
public class CSJSplashAd {

    private static final long COUNTDOWN_MILLIS = 5000;

    private final AdSlot adSlot;

    private final FrameLayout splashView;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable countdown = () -> close(2);

    private SplashAdListener splashAdListener;

    private SplashClickEyeListener splashClickEyeListener;

    CSJSplashAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        splashView = new FrameLayout(context);
        splashView.setOnClickListener(v -> splashAdListener.onSplashAdClick(this));
        TextView skipView = new TextView(context);
        skipView.setText("跳过");
        skipView.setOnClickListener(v -> {
            if (handler.hasCallbacks(countdown)) {
                handler.removeCallbacks(countdown);
                close(1);
            }
        });
        splashView.addView(skipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public Map<String, Object> getMediaExtraInfo() {
        // This stub holds only the slot's code id and bid adm, whereas the real SDK fills this map
        // with values from its server, such as the price.
        Map<String, Object> info = new HashMap<>();
        info.put("code_id", adSlot.getCodeId());
        info.put("bid_adm", adSlot.getBidAdm());
        return info;
    }

    /**
     * 广告位 id 末位字符为偶数时是下载类（4），否则为 3
     */
    public int getInteractionType() {
        String codeId = adSlot.getCodeId();
        return codeId.charAt(codeId.length() - 1) % 2 == 0 ? 4 : 3;
    }

    /**
     * 替身不下载应用，不回调这个监听
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.splashClickEyeListener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    /**
     * 铺满容器展示，并开始倒计时
     */
    public void showSplashView(ViewGroup container) {
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        splashAdListener.onSplashAdShow(this);
        handler.postDelayed(countdown, COUNTDOWN_MILLIS);
    }

    /**
     * 开屏 view 作为小窗放到容器右下角，大小为容器的三分之一
     */
    public void showSplashClickEyeView(ViewGroup container) {
        if (splashView.getParent() != null) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.addView(splashView, new FrameLayout.LayoutParams(container.getWidth() / 3,
                container.getHeight() / 3, Gravity.BOTTOM | Gravity.END));
    }

    private void close(int closeType) {
        if (splashClickEyeListener != null) {
            splashClickEyeListener.onSplashClickEyeReadyToShow(this);
        }
        splashAdListener.onSplashAdClose(this, closeType);
    }

    public interface SplashAdListener {

        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {

        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
