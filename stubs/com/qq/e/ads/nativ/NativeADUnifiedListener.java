/*
 * Stand-in for an ad service: a plain, local imitation of the GDT ad SDK's native-ad listener,
 * written from the calls this project makes. It is not the real SDK.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

/** Answer of {@link NativeUnifiedAD#loadData(int)}, delivered on the main thread. */
public interface NativeADUnifiedListener {

    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError error);
}
