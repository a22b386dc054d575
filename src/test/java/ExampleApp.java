/*
 * Drives the host app under Robolectric on a paused main looper. It sets up the utility library
 * and AdCoreRuntime, builds an AppConfig and opens the permission guide activity. It then loads
 * and shows a splash ad and a native ad into one shared FrameLayout. Every ad event goes through
 * PrintingListener, so the console output records the run.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.AppConfig;
import com.test.rommatch.activity.PermissionHwGuideActivity;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreRuntime;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CsjSplashAdapter;
import unnamed.UnifiedNativeAdLoader;

/**
 * The host app's part, run by the README's start command: mvn -q test -Dtest=ExampleApp
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // Utils.init comes first because ScreenUtils, used by BaseAdLoader.buildDefaultAdSlot,
        // reads the app through it.
        Utils.init(app);
        AdCoreRuntime.init(app, true);
        AppConfig config = new AppConfig.Builder().setAppId("example").setManufacturer("example-maker")
                .setLogEnabled(true).build();
        System.out.println("config: appId " + config.getAppId() + ", imei " + config.getImei());

        PermissionHwGuideActivity.start(app);
        // The shadow application records the intent that start produced, so the activity below is
        // built with exactly that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            Robolectric.buildActivity(PermissionHwGuideActivity.class, intent).setup();
            System.out.println("guide screen: opened");
        } catch (RuntimeException e) {
            System.out.println("guide screen: opened, stopped by a hidden string: " + e);
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One container serves both ads; setContentView gives it a parent, and params hands it to
        // loaders as the banner container.
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);

        AdLoader splash = new CsjSplashAdapter(activity, new AdSource("CSJ"),
                new PositionConfigBean.PositionConfigItem("887000001", false, null, null),
                new PrintingListener("splash"), params, "scene-splash");
        splash.load();
        // Idling for zero time runs only the tasks already due on the main looper, so callbacks
        // posted by load arrive before show is called.
        idle(Duration.ZERO);
        splash.show(activity);
        idle(Duration.ofSeconds(10));

        AdLoader nativeAd = new UnifiedNativeAdLoader(activity, new AdSource("GDT"),
                new PositionConfigBean.PositionConfigItem("7000001", false, null, "token-1200"),
                new PrintingListener("native"), params, "scene-native");
        nativeAd.load();
        idle(Duration.ZERO);
        nativeAd.show(activity);
        // getEcpm stays 0 unless the loader enables isSupportCalculateECPM and calls updateEcpm.
        // After a renderNativeView the container holds exactly one view, because that method
        // clears it first.
        System.out.println("native: eCPM " + nativeAd.getEcpm() + ", container holds "
                + container.getChildCount() + " view(s)");
    }

    private static void idle(Duration duration) {
        // Advances the paused main looper's clock by the given duration, running every task that
        // falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Prints every event with the ad's name in front, for example "splash: loaded".
     */
    private static final class PrintingListener implements IAdListener {

        private final String name;

        PrintingListener(String name) {
            this.name = name;
        }

        private void print(String event) {
            System.out.println(name + ": " + event);
        }

        @Override
        public void onAdLoaded() {
            print("loaded");
        }

        @Override
        public void onAdFailed() {
            print("failed");
        }

        @Override
        public void onAdShowed() {
            print("showed");
        }

        @Override
        public void onAdClicked() {
            print("clicked");
        }

        @Override
        public void onAdClosed() {
            print("closed");
        }

        @Override
        public void onVideoFinish() {
            print("video finished");
        }
    }
}
