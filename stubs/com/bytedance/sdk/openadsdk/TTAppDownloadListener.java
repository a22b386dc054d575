package com.bytedance.sdk.openadsdk;

/**
 * 下载类广告的应用下载回调（替身，不是真正的 SDK；替身不下载，所以从不回调）
 */
public interface TTAppDownloadListener {

    /**
     * The real SDK interface also declares onIdle, onDownloadPaused and onDownloadFailed.
     */
    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
