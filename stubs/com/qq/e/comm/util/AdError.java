/*
 * Stand-in for an ad service: a plain, local imitation of the GDT ad SDK's error type,
 * written from the calls this project makes. It is not the real SDK.
 */
package com.qq.e.comm.util;

/** An error code and message, as handed to {@code NativeADUnifiedListener.onNoAD}. */
public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
