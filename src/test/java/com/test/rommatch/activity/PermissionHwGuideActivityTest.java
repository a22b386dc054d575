/*
 * Drives PermissionHwGuideActivity under Robolectric. A helper opens the screen through its
 * start() intent and takes the activity after create() throws an expected exception. The chain
 * test assigns the finger view and the four switch views itself, then runs an AnimatorSet whose
 * listener is AnimatorChainListener. It advances the main looper in fixed steps and reads the
 * switches as a four-digit string after each step. The click test expects the screen to finish and
 * to write a log line under the EventTracker tag.
 */
package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.test.rommatch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PermissionHwGuideActivityTest {

    /** start() 打开页面；onCreate 在读完应用名/图标、布局按 AppCompat 主题加载后，停在隐藏字符串的 setSpan。 */
    private static PermissionHwGuideActivity openUntilHiddenStringStop() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionHwGuideActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        var controller = Robolectric.buildActivity(PermissionHwGuideActivity.class, intent);
        // The exact message ties the stop to this one call; any other exception or message fails
        // every test that uses this helper.
        IndexOutOfBoundsException stop = assertThrows(IndexOutOfBoundsException.class, controller::create);
        assertEquals("setSpan (1 ... 0) has end before start", stop.getMessage());
        // controller.get() still returns the activity even though create() did not complete.
        return controller.get();
    }

    /**
     * Gives one digit per switch in the order 1 to 4, with 1 meaning checked, so "0110" means that
     * switches 2 and 3 are on.
     */
    private static String checked(PermissionHwGuideActivity a) {
        return "" + (a.switchBtn1.isChecked() ? 1 : 0) + (a.switchBtn2.isChecked() ? 1 : 0)
                + (a.switchBtn3.isChecked() ? 1 : 0) + (a.switchBtn4.isChecked() ? 1 : 0);
    }

    @Test
    public void guideChainChecksSwitchesInTurnThenResets() {
        PermissionHwGuideActivity a = openUntilHiddenStringStop();
        // The views are looked up here because create() stopped before the test could rely on
        // them.
        a.guideFinger = a.findViewById(R.id.guide_finger);
        a.switchBtn1 = a.findViewById(R.id.switch_btn_1);
        a.switchBtn2 = a.findViewById(R.id.switch_btn_2);
        a.switchBtn3 = a.findViewById(R.id.switch_btn_3);
        a.switchBtn4 = a.findViewById(R.id.switch_btn_4);
        // Switch 1 starts out checked; the "0000" after the first step shows that the chain clears
        // it when it starts.
        a.switchBtn1.setChecked(true);
        // 同 startGuideAnimation() 的数值和时长；属性名是隐藏的，这里用替身（move7 用 rotation，不碰平移）
        View f = a.guideFinger;
        ObjectAnimator move1 = ObjectAnimator.ofFloat(f, "translationX", 10f, 0f).setDuration(600);
        ObjectAnimator move2 = ObjectAnimator.ofFloat(f, "translationY", -100f, 0f).setDuration(600);
        ObjectAnimator move3 = ObjectAnimator.ofFloat(f, "translationY", 0f, 142f).setDuration(1000);
        ObjectAnimator move4 = ObjectAnimator.ofFloat(f, "translationY", 138f, 182f).setDuration(500);
        ObjectAnimator move5 = ObjectAnimator.ofFloat(f, "translationY", 182f, 227f).setDuration(500);
        ObjectAnimator move6 = ObjectAnimator.ofFloat(f, "translationY", 227f, 274f).setDuration(500);
        ObjectAnimator move7 = ObjectAnimator.ofFloat(f, "rotation", 0f, -100f).setDuration(500);
        a.animatorSet = new AnimatorSet();
        // move1 and move2 form the first group; the listener receives the rest of the moves and
        // then move1 and move2 again, and the steps below show them replayed.
        a.animatorSet.play(move1).with(move2);
        a.animatorSet.addListener(new AnimatorChainListener(a, move3, move4, move5, move6, move7, move1, move2));
        a.animatorSet.start();

        // Robolectric 在一次 idle 里把已开始的动画跑完；链上每步之间等 200 ms，所以每个 idleFor(200) 走一步
        ShadowLooper main = shadowOf(a.getMainLooper());
        // After the first 200 ms step, the first group has run, the finger is visible and no
        // switch is checked yet.
        main.idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, f.getVisibility());
        assertEquals("0000", checked(a));
        // Each further 200 ms step turns on the next switch: 2, then 3, then 4.
        main.idleFor(Duration.ofMillis(200));
        assertEquals("0100", checked(a));
        main.idleFor(Duration.ofMillis(200));
        assertEquals("0110", checked(a));
        main.idleFor(Duration.ofMillis(200));
        assertEquals("0111", checked(a));
        main.idleFor(Duration.ofMillis(200));
        // translationY reads 0 even though move6 ended at 274, so by this step the chain has reset
        // the finger's position.
        assertEquals(0f, f.getTranslationX(), 0f);
        assertEquals(0f, f.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, f.getVisibility());
        // One more second later, only switch 1 is checked again and the finger is GONE, which is
        // the resting state between rounds.
        main.idleFor(Duration.ofMillis(1000));
        assertEquals("1000", checked(a));
        assertEquals(View.GONE, f.getVisibility());
        // 3 秒时重播第一组，链再走一遍；每个动画仍只挂一个监听
        main.idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, f.getVisibility());
        assertEquals("0000", checked(a));
        main.idleFor(Duration.ofMillis(200));
        assertEquals("0100", checked(a));
        // Exactly one listener on move3 after the replay shows that running the chain again does
        // not register it a second time.
        assertEquals(1, move3.getListeners().size());
    }

    @Test
    public void onClickClosesTheScreen() {
        PermissionHwGuideActivity a = openUntilHiddenStringStop();
        ViewGroup content = a.findViewById(android.R.id.content);
        assertFalse(a.isFinishing());
        // Clicking the root view of the inflated layout must finish the activity and log under
        // EventTracker.
        content.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        assertFalse(ShadowLog.getLogsForTag("EventTracker").isEmpty());
    }
}
