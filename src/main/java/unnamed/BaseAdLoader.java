/*
 * Gives TTAdSdk ad loaders a common base. It keeps the bid adm from the position config, creates a
 * new TTAdNative from the SDK's ad manager on every getAdNative call, and builds a default AdSlot
 * from the position id and the app screen size. buildDefaultAdSlot runs fillAdSlot just before
 * build, so a subclass that overrides fillAdSlot should call super to keep the bid. The token, ad
 * object and source type getters return null unless overridden.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.Map;

/**
 * 穿山甲广告加载器的基类
 */
public abstract class BaseAdLoader extends AdLoader {

    protected final String bidAdm;

    public BaseAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        this.bidAdm = positionConfigItem.getBidAdm();
    }

    public String getBiddingToken() {
        return getBiddingToken2();
    }

    protected String getBiddingToken2() {
        return null;
    }

    protected Object getAdObject() {
        return null;
    }

    protected AdSourceType getAdSourceType() {
        return null;
    }

    protected TTAdNative getAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 广告位 id 和屏幕尺寸的默认请求
     */
    protected AdSlot buildDefaultAdSlot() {
        // Example: on a 1080x2340 app screen with position 887000001, the slot asks for 1080x2340
        // images under that code id.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
        fillAdSlot(builder);
        return builder.build();
    }

    /**
     * 补上竞价返回的 adm
     */
    protected void fillAdSlot(AdSlot.Builder builder) {
        // A null or empty adm leaves the slot as a plain, non-bid request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
    }

    protected void handleMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        handleExtraInfo(mediaExtraInfo);
    }
}
