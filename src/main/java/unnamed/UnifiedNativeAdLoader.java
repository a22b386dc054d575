/*
 * Loads one self-rendered native ad and hands it to the BaseNativeAdLoader rendering path. loadAd
 * requests a single ad, with a server bid token when present. onADLoaded keeps the first result in
 * unifiedAd, reports its eCPM and extra info, wraps it as nativeAdData and sends onAdLoaded. An
 * empty result or onNoAD moves on with loadNext. Showing, bid reports, resume and destroy all use
 * the stored unifiedAd and skip when it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.GdtUnifiedNativeAd;
import com.xm.ark.adcore.ad.listener.AdListenerWrapper;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdStyle29;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;
import com.obraren.step_obraren.TextResolver;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通-信息流广告Loader，显示方式为自渲染
 */
public class UnifiedNativeAdLoader extends BaseNativeAdLoader {

    /**
     * Null until onADLoaded receives a non-empty list. Every later use checks it for null.
     */
    private NativeUnifiedADData unifiedAd;

    public UnifiedNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);


    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            // Events of the wrapped ad reach adListener through an AdListenerWrapper.
            // renderNativeView runs even when nativeAdData is null.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();

                }
            });
        }

        renderNativeView();
    }

    public void fillStyleAppInfo(NativeAdStyle29 nativeAdStyle) {
        // Copies app version, author, privacy agreement and permissions URL onto the style. It is
        // skipped when no ad is loaded or the ad has no app info.
        if (unifiedAd != null && unifiedAd.getAppMiitInfo() != null) {
            nativeAdStyle.setAdAppVersionName(unifiedAd.getAppMiitInfo().getVersionName());
            nativeAdStyle.setAdAppAuthorName(unifiedAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle.setAdAppPrivacyAgreement(unifiedAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle.setAdAppPermissions(unifiedAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    protected void reportBidWin() {
        if (unifiedAd != null) {
            // bidWinInfo is inherited and passed as is.
            unifiedAd.sendWinNotification(bidWinInfo);
        }
    }

    @Override
    protected void loadAd() {
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list only calls loadNext, with no bid result or failure stat,
                // unlike onNoAD.
                if (list == null || list.isEmpty()) {
                    loadNext();

                } else {
                    // Only the first ad is used, matching the load count of 1.
                    unifiedAd = list.get(0);

                    updateEcpm(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                    handleExtraInfo(unifiedAd.getExtraInfo());

                    nativeAdData = new GdtUnifiedNativeAd(unifiedAd, sceneAdId, getSource().getSourceType(), positionId, adListener);

                    // loadSucceed is set before onAdLoaded, so code run by that callback sees the
                    // loader as loaded.
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Sends the bid result before moving on. The stat text is the error code, a
                // resolved separator, then the message.
                notifyBidResult("", 0, 3);
                String error = TextResolver.resolve("") + adError.getErrorCode()
                        + TextResolver.resolve("") + adError.getErrorMsg();
                loadNext();

                loadFailStat(adError.getErrorCode() + TextResolver.resolve("") + adError.getErrorMsg());
            }
        };

        NativeUnifiedAD nativeUnifiedAD;
        // An empty or null token gives a normal request; otherwise the token is passed to the
        // constructor for a bid load.
        if (TextUtils.isEmpty(serverBidToken)) {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, unifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, unifiedListener, serverBidToken);
        }

        //加载数量为1（单条广告）
        int loadNum = 1;
        nativeUnifiedAD.loadData(loadNum);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Walks three fields by resolved names: one on the ad, one on that value, and a last one
        // declared on the superclass of the second value, cast to JSONObject. A null at any step
        // or a wrong type is thrown to the caller.
        Object innerData = FieldHelp.getField(unifiedAd, unifiedAd.getClass(), TextResolver.resolve(""));
        Object nestedData = FieldHelp.getField(innerData, innerData.getClass(), TextResolver.resolve(""));
        return (JSONObject) FieldHelp.getField(nestedData, nestedData.getClass().getSuperclass(), TextResolver.resolve(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unifiedAd) {
            // Releases the SDK ad after the base cleanup.
            unifiedAd.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != unifiedAd) {
            unifiedAd.resume();
        }
    }

    @Override
    protected void reportBidLoss(String sourceMainPositionId, int biddingPrice) {
        if (unifiedAd != null) {
            String biddingLoss = TextResolver.resolve("")
                    + getSource().getSourceType() + TextResolver.resolve("") + positionId
                    + TextResolver.resolve("") + sourceMainPositionId + TextResolver.resolve("") + biddingPrice;

            // Sends the given price and main position id, with the reason argument fixed at 1.
            unifiedAd.sendLossNotification(biddingPrice, 1, sourceMainPositionId);
        }
    }



    @Override
    protected INativeAdRender wrapperRender(INativeAdRender adRender) {
        // Only style-29 renders get the app info before the base wrapping.
        if (adRender instanceof NativeAdStyle29) {
            fillStyleAppInfo((NativeAdStyle29) adRender);
        }
        return super.wrapperRender(adRender);
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
