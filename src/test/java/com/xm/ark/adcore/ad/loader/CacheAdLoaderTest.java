/*
 * Tests CacheAdLoader with a host that appends each onAdLoaded call to heard, first the loader and
 * then the loadedNow flag. One test loads a native ad, keeps it through loadFromCache and starts a
 * new round. It expects the kept loader to reach the host at once with false while the new ad
 * loads. The other test expects a loader that fails to pass the request on to its next loader.
 */
package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.RecordingAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CsjSplashAdapter;
import unnamed.UnifiedNativeAdLoader;

@RunWith(RobolectricTestRunner.class)
public class CacheAdLoaderTest {

    /**
     * setup() runs the activity through create, start and resume, so the loaders get a live
     * context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> heard = new ArrayList<>();
    private final CacheAdLoader group = new CacheAdLoader(new AdLoaderHost() {
        @Override
        public String getHostId() {
            return "host-1";
        }

        @Override
        public void onAdLoaded(AdLoader adLoader, boolean loadedNow) {
            heard.add(adLoader);
            heard.add(loadedNow);
        }
    }, new PositionConfigBean("position-key", "tag"));

    /**
     * Builds a GDT native loader for the given position id with no token; an empty id makes its
     * load fail.
     */
    private AdLoader nativeLoader(String positionId, IAdListener listener) {
        return new UnifiedNativeAdLoader(activity, new AdSource("GDT"),
                new PositionConfigBean.PositionConfigItem(positionId, false, null, null),
                listener, new AdWorkerParams(), "scene");
    }

    @Test
    public void keptAdIsHandedOutWhileANewOneLoads() {
        RecordingAdListener firstListener = new RecordingAdListener();
        AdLoader first = nativeLoader("1001", firstListener);
        group.load("round-1", first);
        // Native loads answer through a post to the main looper, so their listeners hear nothing
        // until idle() runs that post.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded"), firstListener.events);
        // A plain load reports only to its own listener and never reaches the host.
        assertTrue(heard.isEmpty());

        // Marks the loaded native ad as kept for handing out in the next round.
        group.loadFromCache(first);
        RecordingAdListener secondListener = new RecordingAdListener();
        group.load("round-2", nativeLoader("1002", secondListener));
        // The kept loader reaches the host synchronously inside load(), before any looper idle,
        // with false as the flag.
        assertEquals(Arrays.asList(first, false), heard);
        // Once the kept ad has been handed out, the pending slot is expected to be empty.
        assertNull(group.pendingAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded"), secondListener.events);

        // A splash loader passed to loadFromCache is expected not to be kept, so pendingAd stays
        // null.
        group.loadFromCache(new CsjSplashAdapter(activity, new AdSource("CSJ"),
                new PositionConfigBean.PositionConfigItem("2001", false, null, null),
                new RecordingAdListener(), new AdWorkerParams(), "scene"));
        assertNull(group.pendingAd);
    }

    @Test
    public void failedLoadPassesToTheNextLoader() {
        RecordingAdListener failingListener = new RecordingAdListener();
        RecordingAdListener nextListener = new RecordingAdListener();
        AdLoader failing = nativeLoader("", failingListener);
        failing.setNextLoader(nativeLoader("1003", nextListener));
        group.load("round-1", failing);
        shadowOf(Looper.getMainLooper()).idle();
        // The failing loader's own listener hears nothing, not even failed; only the next loader
        // reports loaded.
        assertTrue(failingListener.events.isEmpty());
        assertEquals(Collections.singletonList("loaded"), nextListener.events);
    }
}
