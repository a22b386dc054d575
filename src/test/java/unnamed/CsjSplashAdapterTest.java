/*
 * Runs CsjSplashAdapter with a FrameLayout that is set as the activity's content and passed to the
 * adapter as the banner container through AdWorkerParams. All loaders share one
 * RecordingAdListener, so events shows every callback in order. The tests cover a close by skip, a
 * close when the countdown ends, the click-eye path that leaves the splash view shrunk inside the
 * container, and failure on an empty code id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.utils.SplashClickEyeHelper;
import com.xm.ark.adcore.core.AdCoreRuntime;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.RecordingAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CsjSplashAdapterTest {

    private final RecordingAdListener listener = new RecordingAdListener();

    private final List<String> events = listener.events;

    private Activity activity;

    private FrameLayout container;

    private AdWorkerParams params;

    @Before
    public void setUp() {
        // The global runtime and the Utils helpers are set up with the test application in every
        // setUp, before any loader is created.
        AdCoreRuntime.init(RuntimeEnvironment.getApplication(), true);
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Runs the pending main-looper work, such as layout, so the container is attached before
        // the tests read its size.
        shadowOf(Looper.getMainLooper()).idle();
        params = new AdWorkerParams();
        params.setBannerContainer(container);
    }

    private AdLoader newLoader(String codeId, boolean useIcon) {
        return new CsjSplashAdapter(activity, new AdSource("splash"),
                new PositionConfigBean.PositionConfigItem(codeId, useIcon, null, null), listener, params, "scene");
    }

    @Test
    public void loadShowClickAndClose() {
        AdLoader skipped = newLoader("1001", false);
        // load() answers synchronously here, so show() can follow without idling the looper.
        skipped.load();
        skipped.show(activity);
        // show() adds the splash view as the container's first child, and the skip text is that
        // view's first child.
        ViewGroup splashView = (ViewGroup) container.getChildAt(0);
        splashView.performClick();
        splashView.getChildAt(0).performClick(); // 跳过
        // A skip closes the ad, which is reported as closed rather than videoFinish.
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed"), events);

        events.clear();
        // Removes the first ad's view so the second ad is shown into an empty container.
        container.removeAllViews();
        AdLoader counted = newLoader("1002", false);
        counted.load();
        counted.show(activity);
        // Five seconds of looper time let the countdown end the ad, and the adapter reports that
        // kind of close as videoFinish instead of closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("loaded", "showed", "videoFinish"), events);
        // Bidding tokens are built from the code id and the image size, so code ids 1001 and 1002
        // must give different tokens.
        assertNotEquals(((BaseAdLoader) skipped).getBiddingToken(), ((BaseAdLoader) counted).getBiddingToken());
    }

    @Test
    public void clickEyeEndsInContainer() {
        // Both this flag and the true passed to newLoader are set for the click-eye case.
        params.setShouldShowTTSplashAnim(true);
        AdLoader loader = newLoader("2001", true);
        loader.load();
        loader.show(activity);
        View splashView = container.getChildAt(0);
        // Six seconds pass the five-second countdown; before closing, the ad tells the click-eye
        // listener, and the adapter is then expected to move the same view back into the
        // container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(Arrays.asList("loaded", "showed", "videoFinish"), events);
        // The view must be the same object as before, now a third of the container's width, as
        // showSplashClickEyeView sizes it.
        assertSame(splashView, container.getChildAt(0));
        assertEquals(container.getWidth() / 3, splashView.getLayoutParams().width);
        // Once the click-eye view is in place, the helper's ready flag is expected to be cleared.
        assertFalse(SplashClickEyeHelper.getInstance().isClickEyeReady());
    }

    @Test
    public void emptyCodeIdFails() {
        // The empty code id fails inside loadSplashAd before any ad is built, so failed is the
        // only event.
        newLoader("", false).load();
        assertEquals(Collections.singletonList("failed"), events);
    }
}
