/*
 * Shows a guide screen with the app's name and icon, colored hint texts and four switches, and
 * loops an animation of a finger toggling those switches. onCreate fills the views and calls
 * startGuideAnimation, which builds a two-animator first phase once. The listener chain in the
 * other classes then starts the remaining animators one after another through postStartAnimator
 * and the shared handler, and restarts the set. onDestroy clears the handler and cancels every
 * animator so no queued step runs after the screen is gone.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.util.AppThemeProvider;
import com.test.rommatch.util.DimensionUtil;
import com.test.rommatch.util.EventTracker;
import com.test.rommatch.view.Switch;
import com.obraren.step_obraren.TextResolver;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorUtil;
import unnamed.AppInfoUtil;

public class PermissionHwGuideActivity extends AppCompatActivity {

    private TextView tipTextView1;
    private TextView tipTextView2;
    Switch switchBtn1, switchBtn2, switchBtn3, switchBtn4;
    AnimatorSet animatorSet;
    /**
     * Keeps every animator built for the guide so cancelAnimations can stop and detach them; it is
     * filled once, with seven entries.
     */
    private List<ObjectAnimator> animators = new ArrayList<>(10);

    ImageView guideFinger;
    /**
     * Shared by postStartAnimator and Step5Listener for all delayed steps, so one
     * removeCallbacksAndMessages call in onDestroy drops them all.
     */
    Handler handler = new Handler();

    private void startGuideAnimation() {
        // This guard keeps a late call from animating views of a closing or closed screen.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Each run begins from zero offset, since a previous pass leaves the finger translated.
        guideFinger.setTranslationX(0);
        guideFinger.setTranslationY(0);
        // Built only on the first call, so repeated calls reuse the same animators and the list is
        // filled once.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();

            animatorSet.setInterpolator(new LinearInterpolator());
            ObjectAnimator move1 = ObjectAnimator.ofFloat(guideFinger, TextResolver.resolve(""), new float[]{DimensionUtil.dpToPx(10), 0f});
            move1.setDuration(600);
            animators.add(move1);
            ObjectAnimator move2 = ObjectAnimator.ofFloat(guideFinger, TextResolver.resolve(""), new float[]{-DimensionUtil.dpToPx(100), 0f});
            move2.setDuration(600);
            animators.add(move2);
            ObjectAnimator move3 = ObjectAnimator.ofFloat(guideFinger, TextResolver.resolve(""), new float[]{0f, DimensionUtil.dpToPx(142)});
            move3.setDuration(1000);
            animators.add(move3);
            // move4 to move6 run end to end: each starts where the previous stops, 138 to 182, 182
            // to 227 and 227 to 274 dp.
            ObjectAnimator move4 = ObjectAnimator.ofFloat(guideFinger, TextResolver.resolve(""), new float[]{DimensionUtil.dpToPx(138), DimensionUtil.dpToPx(182)});
            move4.setDuration(500);
            animators.add(move4);
            ObjectAnimator move5 = ObjectAnimator.ofFloat(guideFinger, TextResolver.resolve(""), new float[]{DimensionUtil.dpToPx(182), DimensionUtil.dpToPx(227)});
            move5.setDuration(500);
            animators.add(move5);
            ObjectAnimator move6 = ObjectAnimator.ofFloat(guideFinger, TextResolver.resolve(""), new float[]{DimensionUtil.dpToPx(227), DimensionUtil.dpToPx(274)});
            move6.setDuration(500);
            animators.add(move6);

            ObjectAnimator move7 = ObjectAnimator.ofFloat(guideFinger, TextResolver.resolve(""), new float[]{0f, -DimensionUtil.dpToPx(100)});
            move7.setDuration(500);
            animators.add(move7);

            // Only move1 and move2 belong to the set; move3 to move7 start later one by one, each
            // from the previous step's listener.
            animatorSet.play(move1).with(move2);

            // 第一阶段结束后依次播放后续步骤
            animatorSet.addListener(new AnimatorChainListener(this, move3, move4, move5, move6,move7, move1, move2));

        }
        // 开始动画
        animatorSet.start();
    }

    /**
     * Starts the given animator 200 ms later with the given listener as its only listener. Old
     * listeners are cleared first because each loop reuses the same animators with freshly built
     * listeners. Without that, the previous loop's listener would also fire and start a second
     * chain.
     */
    final void postStartAnimator(ObjectAnimator animator, Animator.AnimatorListener listener) {
        // 使用Handler延迟启动动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animator.removeAllListeners();
                animator.addListener(listener);
                animator.start();
            }
        }, 200);

    }

    private void cancelAnimations() {
        if (animatorSet != null) {
            // Listeners are removed before cancel because cancelling an Animator also calls
            // onAnimationEnd, which would queue the next step.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            TextResolver.resolve("");
            TextResolver.resolve("");
        }
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
            TextResolver.resolve("");
            TextResolver.resolve("");
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionHwGuideActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers launch this from a non-Activity context such as a
        // service or the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // Every finish, including the one from onClick, records a tracking event first.
        EventTracker.track(TextResolver.resolve(""));
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hw_guide);
        String apkName = AppInfoUtil.getAppName(getApplicationContext(), getPackageName());
        Drawable imageDrawable = AppInfoUtil.getAppIcon(getApplicationContext(), getPackageName());
        tipTextView1 = findViewById(R.id.tips_tv1);
        // The tip is the app name wrapped in resolved text. The two indexOf calls locate marker
        // substrings, and the colored range runs from one character past the first match up to,
        // but not including, the second. For example, matches at 4 and 10 color characters 5 to 9.
        String tips1 = TextResolver.resolve("") + apkName + TextResolver.resolve("");
        int startIndex = tips1.indexOf(TextResolver.resolve(""));
        int endIndex = tips1.indexOf(TextResolver.resolve(""));
        // If either marker is missing, the text is shown uncolored instead of passing a negative
        // index to setSpan.
        if (startIndex >= 0 && endIndex >= 0) {
            SpannableString spannableString = new SpannableString(tips1);
            spannableString.setSpan(new ForegroundColorSpan(ColorUtil.parseColor(AppThemeProvider.getInstance().getThemeColor())), startIndex + 1, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tipTextView1.setText(spannableString);
        } else {
            tipTextView1.setText(tips1);
        }

        String tips2 = TextResolver.resolve("");
        tipTextView2 = findViewById(R.id.tips_tv2);
        SpannableString spannableString = new SpannableString(tips2);
        // The fixed range 8 to 9 colors the single character at index 8, so the resolved text must
        // be at least nine characters long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtil.parseColor(AppThemeProvider.getInstance().getThemeColor())), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipTextView2.setText(spannableString);

        TextView appNameTextView = findViewById(R.id.tv_app_name);
        ImageView appIconView = findViewById(R.id.iv_app_icon);
        appNameTextView.setText(apkName);
        appIconView.setImageDrawable(imageDrawable);

        guideFinger= findViewById(R.id.guide_finger);
        switchBtn1 = findViewById(R.id.switch_btn_1);
        // These switch states match what Step5Listener restores at the end of each loop: only the
        // first one on.
        switchBtn1.setChecked(true);
        switchBtn1.setColors(Color.parseColor(TextResolver.resolve("")), Color.parseColor(TextResolver.resolve("")),Color.parseColor(TextResolver.resolve("")), Color.parseColor(TextResolver.resolve("")));
        switchBtn2 = findViewById(R.id.switch_btn_2);
        switchBtn2.setChecked(false);
        switchBtn2.setColors(Color.parseColor(TextResolver.resolve("")), Color.parseColor(TextResolver.resolve("")),Color.parseColor(TextResolver.resolve("")), Color.parseColor(TextResolver.resolve("")));
        switchBtn3 = findViewById(R.id.switch_btn_3);
        switchBtn3.setChecked(false);
        switchBtn3.setColors(Color.parseColor(TextResolver.resolve("")), Color.parseColor(TextResolver.resolve("")),Color.parseColor(TextResolver.resolve("")), Color.parseColor(TextResolver.resolve("")));
        switchBtn4 = findViewById(R.id.switch_btn_4);
        switchBtn4.setChecked(false);
        switchBtn4.setColors(Color.parseColor(TextResolver.resolve("")), Color.parseColor(TextResolver.resolve("")),Color.parseColor(TextResolver.resolve("")), Color.parseColor(TextResolver.resolve("")));

        // Called last because the animators target guideFinger, which must already be found.
        startGuideAnimation();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed steps are dropped before cancelling so none of them starts an animator
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        cancelAnimations();
        super.onDestroy();
    }
}
