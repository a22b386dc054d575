/*
 * Holds immutable ad position settings. The outer bean carries the position key and source tag,
 * which AbstractAdLoader copies in its constructor. The nested item carries one source's position
 * id, icon flag, bid adm and server bid token, which AdLoader, BaseAdLoader and BaseNativeAdLoader
 * read when they are built.
 */
package com.xm.ark.adcore.ad.data;

/**
 * 广告位配置
 */
public class PositionConfigBean {

    private final String positionKey;

    private final String sourceTag;

    public PositionConfigBean(String positionKey, String sourceTag) {
        this.positionKey = positionKey;
        this.sourceTag = sourceTag;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    /**
     * 广告位下某个广告源的配置
     */
    public static class PositionConfigItem {

        private final String positionId;

        private final boolean useIcon;

        /**
         * BaseAdLoader passes this to AdSlot.Builder.withBid, but only when it is non-empty.
         */
        private final String bidAdm;

        private final String serverBidToken;

        public PositionConfigItem(String positionId, boolean useIcon, String bidAdm, String serverBidToken) {
            this.positionId = positionId;
            this.useIcon = useIcon;
            this.bidAdm = bidAdm;
            this.serverBidToken = serverBidToken;
        }

        public String getPositionId() {
            return positionId;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public String getBidAdm() {
            return bidAdm;
        }

        public String getServerBidToken() {
            return serverBidToken;
        }
    }
}
