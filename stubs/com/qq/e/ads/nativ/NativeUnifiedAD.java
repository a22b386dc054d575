/*
 * Stand-in for an ad service: a plain, local imitation of the GDT ad SDK's native-ad request,
 * written from the calls this project makes. It is not the real SDK: it makes no network call
 * and computes every answer from its input.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * A request for native ads at one position.
 *
 * <p>{@link #loadData(int)} answers later, on the main looper: an empty or null position id gets
 * {@code onNoAD} with {@link #ERROR_EMPTY_POSITION_ID}; otherwise {@code onADLoaded} gets
 * {@code count} ads (none when {@code count <= 0}), ad {@code i} being
 * {@code new NativeUnifiedADData(posId, i, token)}.
 */
public class NativeUnifiedAD {

    /** Error code answered when the position id is empty. */
    public static final int ERROR_EMPTY_POSITION_ID = 4001;

    /** Error message answered when the position id is empty. */
    public static final String ERROR_EMPTY_POSITION_ID_MSG = "position id is empty";

    private final String posId;
    private final NativeADUnifiedListener listener;
    private final String token;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    /**
     * This stub does not keep the context, whereas the real SDK uses it to request and render ads.
     */
    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(ERROR_EMPTY_POSITION_ID, ERROR_EMPTY_POSITION_ID_MSG));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData(posId, i, token));
            }
            listener.onADLoaded(ads);
        });
    }
}
