/*
 * Resets the guide finger's X and Y translation to zero when the animation it listens to ends,
 * reaching the view through the chained step listeners.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class Step5ResetListener extends AnimatorListenerAdapter {
    /**
     * Only link into the chain; step4.step3.step2.chain.activity must all be non-null by the time
     * the animation ends.
     */
    final Step4Listener step4;

    Step5ResetListener(Step4Listener step4) {
        this.step4 = step4;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 手指回到 startGuideAnimation() 的起点
        step4.step3.step2.chain.activity.guideFinger.setTranslationX(0);
        step4.step3.step2.chain.activity.guideFinger.setTranslationY(0);
    }
}
