/*
 * Tests UnifiedNativeAdLoader with GDT native ads whose content and eCPM are computed from the
 * position id and the token. A helper loads into a shared container and idles the main looper so
 * the posted answer arrives. The tests check the eCPM read from the token, the texts shown from
 * the ad's title and app info, that bid, resume and destroy calls reach the ad as log lines under
 * NativeUnifiedADData.TAG, and failure on an empty id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.RecordingAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnifiedNativeAdLoaderTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final RecordingAdListener listener = new RecordingAdListener();

    /**
     * Each call makes its own AdWorkerParams, but all calls share the container and the listener,
     * so events from several loads collect in one list.
     */
    private UnifiedNativeAdLoader loaded(String positionId, String bidToken) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        UnifiedNativeAdLoader loader = new UnifiedNativeAdLoader(activity, new AdSource("GDT"),
                new PositionConfigBean.PositionConfigItem(positionId, false, null, bidToken),
                listener, params, "scene");
        loader.load();
        // The ad answers through a post to the main looper, so without idle() the loader would
        // still be waiting.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    /**
     * Walks the view tree depth first in child order, adding the text of every TextView to out and
     * returning that same list.
     */
    private static List<String> texts(ViewGroup group, List<String> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                out.add(((TextView) group.getChildAt(i)).getText().toString());
            } else if (group.getChildAt(i) instanceof ViewGroup) {
                texts((ViewGroup) group.getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void loadsAndShowsTheAdWithItsAppInfo() {
        UnifiedNativeAdLoader plain = loaded("7001", null);
        // With no token there is no eCPM, which is reported as -1.
        assertEquals(-1, plain.getEcpm());
        // "token-450" ends in the digits 450, which the ad reads as its eCPM.
        UnifiedNativeAdLoader bidden = loaded("7002", "token-450");
        assertEquals(450, bidden.getEcpm());
        assertEquals("7002", bidden.getExtraInfo().get("pos_id"));

        bidden.show(activity);
        // Two loads and one show on the shared listener give loaded, loaded, showed.
        assertEquals(Arrays.asList("loaded", "loaded", "showed"), listener.events);
        List<String> shown = texts(container, new ArrayList<>());
        // "Ad 1" is ad index 0 counted from one; the author text and the permissions link come
        // from the ad's AppMiitInfo.
        assertTrue(shown.contains("Ad 1 at 7002"));
        assertTrue(shown.contains("Author of 7002"));
        assertTrue(shown.contains("standin://7002/0/permissions"));
    }

    @Test
    public void noticesReachTheAd() {
        UnifiedNativeAdLoader loader = loaded("7003", "token-120");
        // Each log line names the ad as 7003#0. The bidWin map is logged as given, and bidLoss
        // sends 300 as the price and 8001 as the winner, with reason 1 added by the loader.
        loader.bidWin(Collections.singletonMap("price", 120));
        loader.bidLoss("8001", 300);
        loader.resume();
        loader.destroy();
        List<String> notices = new ArrayList<>();
        // ShadowLog keeps the Log.i lines, so filtering by the ad's tag yields only these notices,
        // in call order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(NativeUnifiedADData.TAG)) {
            notices.add(item.msg);
        }
        assertEquals(Arrays.asList("win 7003#0 {price=120}", "loss 7003#0 price=300 reason=1 winner=8001",
                "resume 7003#0", "destroy 7003#0"), notices);
    }

    @Test
    public void emptyPositionIdFails() {
        // An empty id gets onNoAD, which the loader turns into a single failed event.
        loaded("", null);
        assertEquals(Collections.singletonList("failed"), listener.events);
    }
}
