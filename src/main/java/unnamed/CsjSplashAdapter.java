/*
 * Loads and shows a splash ad through the BaseAdLoader hooks. loadAd builds an AdSlot and asks the
 * SDK for a splash ad with a 5000 ms timeout. A rendered ad is stored in splashAd and its events
 * are forwarded to adListener; a load or render failure falls through to loadNext. doShow later
 * puts the stored ad into the params' banner container, so it does nothing unless a load has
 * succeeded. With useIcon set, the slot is sized from the container, and each show binds the ad to
 * the shared SplashClickEyeHelper singleton and a SplashClickEyeHandler so the splash can shrink
 * into a small window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.utils.SplashClickEyeHelper;
import com.xm.ark.adcore.core.AdCoreRuntime;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.TextResolver;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告
 */
public class CsjSplashAdapter extends BaseAdLoader {

    /**
     * Read once from the position config. It picks the slot branch in buildAdSlot, the
     * small-window binding in doShow, and the helper cleanup on close.
     */
    private final boolean useIcon;
    /**
     * Set only in onSplashRenderSuccess. If no render has succeeded it is null, so doShow does
     * nothing and getAdObject returns null.
     */
    private CSJSplashAd splashAd;
    /**
     * Created by bindClickEye on each useIcon show. It holds the same handler passed to
     * setSplashClickEyeListener.
     */
    private SplashClickEyeHandler clickEyeHandler;
    /**
     * Null until bindClickEye runs, so handleCloseCheck skips its check when the ad closes before
     * a useIcon show.
     */
    private SplashClickEyeHelper clickEyeHelper;

    public CsjSplashAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        this.useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    protected void loadAd() {
        final AdSlot adSlot = buildAdSlot();
        // The last argument, 5000, is the timeout passed to the SDK. All outcomes arrive through
        // the listener below.
        getAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                TextResolver.resolve("");
                // The ad is stored before onAdLoaded is sent, so a listener that shows right away
                // finds splashAd set.
                splashAd = csjSplashAd;
                handleMediaExtraInfo(csjSplashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                int interactionType = csjSplashAd.getInteractionType();
                // 下载类型广告，处理交互
                if (interactionType == 4) {
                    // Only interaction type 4 gets an AdDownloadListener built around this loader.
                    // Other types get no download listener.
                    csjSplashAd.setDownloadListener(new AdDownloadListener(CsjSplashAdapter.this));
                }

                // Show, click and close callbacks are set after onAdLoaded has already fired. Each
                // forwards to adListener only when it is non-null.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        TextResolver.resolve("");

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        TextResolver.resolve("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        TextResolver.resolve("");

                        // Runs before the close type is mapped, so the check sees the small-window
                        // state at the moment of closing.
                        handleCloseCheck();

                        // Close types map as follows: 1, 3 and any unknown value call onAdClosed,
                        // while 2 and 4 call only onVideoFinish. For example, closeType 4 never
                        // reaches onAdClosed.
                        if (closeType == 1) {
                            TextResolver.resolve("");
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }

                        } else if (closeType == 2 || closeType == 4) {
                            TextResolver.resolve("");
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }

                        } else if (closeType == 3) {
                            TextResolver.resolve("");
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }

                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        // If a useIcon ad closes while the small window is not ready, the helper's
                        // splash data is cleared. When it is ready, the data is left for the
                        // handler, which clears it after its animation or on close.
                        boolean clickShow = SplashClickEyeHelper.getInstance().isClickEyeReady();
                        if (useIcon && !clickShow) {
                            SplashClickEyeHelper.getInstance().clearSplashData();
                        }
                    }

                });
            }

            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Moves to the next source before recording the failure. The stat text is the SDK
                // code, a resolved separator, then the message.
                loadNext();
                loadFailStat(csjAdError.getCode() + TextResolver.resolve("") + csjAdError.getMsg());
                TextResolver.resolve("");
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // A render failure is handled like a load failure, so splashAd is not replaced by
                // the failed ad.
                loadNext();
                loadFailStat(csjAdError.getCode() + TextResolver.resolve("") + csjAdError.getMsg());
                TextResolver.resolve("");
            }
        }, 5000);
    }

    @Override
    protected void doShow(Activity activity) {
        // Needs a rendered ad, params and a container. If any is missing the method returns with
        // no listener callback.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            //展示广告，并且传入广告展示的容器
            splashAd.showSplashView(params.getBannerContainer());
            if (useIcon) {
                TextResolver.resolve("");
                // The ad's own splash view is what the small-window animation moves.
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                TextResolver.resolve("");
            }
        }
    }

    @Override
    protected Object getAdObject() {
        return splashAd;
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads an instance field declared on the splash ad's superclass, found by a resolved
        // name. It then calls a no-argument method declared on that field's value and casts the
        // result to JSONObject. A null splashAd, a missing member or a non-JSON result is thrown
        // to the caller.
        Field innerField = splashAd.getClass().getSuperclass().getDeclaredField(TextResolver.resolve(""));
        innerField.setAccessible(true);
        Object innerObject = innerField.get(splashAd);
        Method info = innerObject.getClass().getDeclaredMethod(TextResolver.resolve(""));
        return (JSONObject) info.invoke(innerObject);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    /**
     * With useIcon the slot is built here; otherwise buildDefaultAdSlot is used. The size starts
     * at 1080x1920. A measured container replaces it, e.g. 720x1280 stays 720x1280. A container of
     * 0x0 that is not laid out yet uses the app screen size instead. With no container the
     * 1080x1920 default stays.
     */
    private AdSlot buildAdSlot() {
        AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder adBuilder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);


            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                if (width > 0 && height > 0) {
                    adBuilder.setImageAcceptedSize(width, height);
                } else {
                    adBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(),
                            ScreenUtils.getAppScreenHeight());
                }
            }



            // Bid markup is added only when non-empty, so loads without a bid build a plain slot.
            if (!TextUtils.isEmpty(bidAdm)) {
                adBuilder.withBid(bidAdm);
            }
            // Runs after size and bid are set and before build, so whatever it adds goes into the
            // same builder.
            fillAdSlot(adBuilder);

            adSlot = adBuilder.build();
        } else {
            adSlot = buildDefaultAdSlot();
        }

        return adSlot;
    }

    @Override
    protected String getBiddingToken2() {
        // A fresh slot is built for the token, so it reflects the current container size and
        // useIcon branch. The values true and 3 go to getBiddingToken unchanged.
        AdSlot adSlot = buildAdSlot();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        return ttAdManager.getBiddingToken(adSlot, true, 3);
    }

    private void bindClickEye(Activity activity, CSJSplashAd splashAd, View bottomAdContainer) {
        // Without the ad or its splash view no handler is made, and the close path then keeps
        // treating the small window as not ready.
        if (splashAd == null || bottomAdContainer == null) {
            return;
        }
        // The banner container doubles as the small-window container, and the splash view is the
        // animated view.
        this.clickEyeHandler = new SplashClickEyeHandler(activity, splashAd, params.getBannerContainer(),
                bottomAdContainer, params.isShouldShowTTSplashAnim());
        splashAd.setSplashClickEyeListener(clickEyeHandler);

        clickEyeHelper = SplashClickEyeHelper.getInstance();
        // The helper gets the ad, the splash view and the activity's decor view for its animation.
        clickEyeHelper.bindSplash(splashAd, bottomAdContainer, activity.getWindow().getDecorView());

    }

    /**
     * Only with useIcon, after bindClickEye, in a debug build, and when the small window is not
     * ready does this show a toast with the readiness value. In every other case it shows nothing.
     */
    private void handleCloseCheck() {
        // 是否需要判断 是否显示了小图标
        if (useIcon && clickEyeHelper != null) {
            boolean clickShow = clickEyeHelper.isClickEyeReady();
            String des = TextResolver.resolve("") + clickShow;
            if (AdCoreRuntime.isDebug() && !clickShow) {
                Toast.makeText(context, des, Toast.LENGTH_SHORT).show();
            }

        } else if (!useIcon) {
            // 非useIcon，不走这个逻辑
            TextResolver.resolve("");

        }
    }


    /**
     * 穿山甲开屏小窗回调
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

        private static final String TAG = TextResolver.resolve("");

        /**
         * A soft reference, so the activity can be reclaimed. showWhenReady stops once it is
         * cleared.
         */
        private SoftReference<Activity> activityRef;

        /**
         * Used only in the null check of showWhenReady. The animation callback uses the ad passed
         * into that method.
         */
        private CSJSplashAd splashAd;

        //开屏广告view
        private View clickEyeView;

        //开屏广告小窗容器
        private ViewGroup clickEyeContainer;

        //是否弹出开屏小窗动画
        private boolean shouldShowAnim = false;

        public SplashClickEyeHandler(Activity activity, CSJSplashAd splashAd, ViewGroup containerView,
                                     View clickEyeView, boolean shouldShowAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.clickEyeContainer = containerView;
            this.clickEyeView = clickEyeView;
            this.shouldShowAnim = shouldShowAnim;

        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            TextResolver.resolve("");
            // Sets the shared ready flag before any animation. The close callback in the adapter
            // reads this flag to decide whether to keep the helper data.
            SplashClickEyeHelper.getInstance().setClickEyeReady(true);
            showWhenReady(ad);
        }

        @Override
        public void onSplashClickEyeClick() {
            TextResolver.resolve("");

        }

        @Override
        public void onSplashClickEyeClose() {
            TextResolver.resolve("");
            SplashClickEyeHelper instance = SplashClickEyeHelper.getInstance();
            instance.isClickEyeReady();
            // Closing the small window always clears the shared helper data.
            instance.clearSplashData();

        }

        private void showWhenReady(final CSJSplashAd splashAd) {
            // Returns when the activity is gone, the ad or container is null, or animation is
            // turned off in the params. The ready flag then stays true, but this handler never
            // shows the small window.
            if (activityRef.get() == null || this.splashAd == null || clickEyeContainer == null) {
                return;
            }
            if (!shouldShowAnim) {
                return;
            }

            // 动画结束后，把小窗显示到clickEyeContainer
            SplashClickEyeHelper.getInstance().startClickEyeAnimation(clickEyeView, clickEyeContainer, new SplashClickEyeHelper.AnimationCallback() {
                @Override
                public void onAnimationEnd() {
                    // After the animation ends, the small window is placed in the container and
                    // the helper data is cleared.
                    splashAd.showSplashClickEyeView(clickEyeContainer);
                    SplashClickEyeHelper.getInstance().clearSplashData();
                }

                @Override
                public void onAnimationStart(int duration) {

                }
            });

        }
    }

}
