/*
 * Logs download callbacks from TTAppDownloadListener, each prefixed with the source type of the
 * AdLoader given to the constructor. Every callback calls adLoader.getSource() anew, so the loader
 * and its source must be non-null when a callback arrives.
 */
package com.xm.ark.adcore.ad.listener;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 下载类广告的下载回调，记到日志
 */
public class AdDownloadListener implements TTAppDownloadListener {

    private static final String TAG = "AdDownloadListener";

    private final AdLoader adLoader;

    public AdDownloadListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress is logged as current over total bytes; for example, 5120/10240 means half of
        // the file is downloaded.
        Log.i(TAG, adLoader.getSource().getSourceType() + " downloading " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.i(TAG, adLoader.getSource().getSourceType() + " downloaded " + appName + " " + fileName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.i(TAG, adLoader.getSource().getSourceType() + " installed " + appName);
    }
}
