/*
 * Builds in code a vertical LinearLayout of six TextViews, in this order: title, description,
 * version name, author name, privacy agreement, permissions. render fills only the title and
 * description and then calls nativeAd.onShowed, so every render reports a show. The four app-info
 * rows stay empty until their setters are called, which can happen before or after render.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 标题、描述加应用信息（版本、开发者、隐私协议、权限）的信息流样式
 */
public class NativeAdStyle29 implements INativeAdRender {

    private final LinearLayout adContainer;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView versionNameView;
    private final TextView authorNameView;
    private final TextView privacyAgreementView;
    private final TextView permissionsView;

    public NativeAdStyle29(Context context) {
        adContainer = new LinearLayout(context);
        adContainer.setOrientation(LinearLayout.VERTICAL);
        titleView = addText(context);
        descriptionView = addText(context);
        versionNameView = addText(context);
        authorNameView = addText(context);
        privacyAgreementView = addText(context);
        permissionsView = addText(context);
    }

    /**
     * Each TextView joins adContainer as it is created, so the constructor's call order fixes the
     * row order; adContainer must be assigned before the first call.
     */
    private TextView addText(Context context) {
        TextView textView = new TextView(context);
        adContainer.addView(textView);
        return textView;
    }

    @Override
    public View getAdContainer() {
        return adContainer;
    }

    @Override
    public void render(NativeAd nativeAd) {
        titleView.setText(nativeAd.getTitle());
        descriptionView.setText(nativeAd.getDescription());
        nativeAd.onShowed();
    }

    public void setAdAppVersionName(String versionName) {
        versionNameView.setText(versionName);
    }

    public void setAdAppAuthorName(String authorName) {
        authorNameView.setText(authorName);
    }

    public void setAdAppPrivacyAgreement(String privacyAgreement) {
        privacyAgreementView.setText(privacyAgreement);
    }

    public void setAdAppPermissions(String permissions) {
        permissionsView.setText(permissions);
    }
}
