package com.bytedance.sdk.openadsdk;

/**
 * 广告位请求（替身，不是真正的 SDK）
 */
public class AdSlot {

    private final String codeId;

    private final int imgAcceptedWidth;

    private final int imgAcceptedHeight;

    private final String bidAdm;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.imgAcceptedWidth = builder.imgAcceptedWidth;
        this.imgAcceptedHeight = builder.imgAcceptedHeight;
        this.bidAdm = builder.bidAdm;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public String getBidAdm() {
        return bidAdm;
    }

    public static class Builder {

        private String codeId;

        private int imgAcceptedWidth;

        private int imgAcceptedHeight;

        private String bidAdm;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imgAcceptedWidth = width;
            this.imgAcceptedHeight = height;
            return this;
        }

        /**
         * 竞价返回的 adm
         */
        public Builder withBid(String adm) {
            this.bidAdm = adm;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
