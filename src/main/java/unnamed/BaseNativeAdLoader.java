/*
 * Gives self-rendering native loaders a common base. A subclass sets nativeAdData, and
 * renderNativeView puts a new NativeAdStyle29 layout, passed through wrapperRender, into the
 * banner container from AdWorkerParams. It returns early while nativeAdData is null; otherwise the
 * banner container must be non-null.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdStyle29;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 自渲染信息流广告加载器的基类
 */
public abstract class BaseNativeAdLoader extends AdLoader {

    protected final String serverBidToken;

    protected NativeAd nativeAdData;

    public BaseNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        this.serverBidToken = positionConfigItem.getServerBidToken();
    }

    /**
     * 把广告渲染进 banner 容器
     */
    protected void renderNativeView() {
        if (nativeAdData == null) {
            return;
        }
        INativeAdRender adRender = wrapperRender(new NativeAdStyle29(context));
        ViewGroup container = params.getBannerContainer();
        // Clearing first replaces any earlier ad, so repeated renders leave exactly one child. The
        // layout goes in before render, so onShowed fires with the view already in the container.
        container.removeAllViews();
        container.addView(adRender.getAdContainer());
        adRender.render(nativeAdData);
    }

    protected INativeAdRender wrapperRender(INativeAdRender adRender) {
        return adRender;
    }
}
