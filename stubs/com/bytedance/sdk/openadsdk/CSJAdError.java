package com.bytedance.sdk.openadsdk;

/**
 * 加载错误（替身，不是真正的 SDK）
 */
public class CSJAdError {

    private final int code;

    private final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
