/*
 * Handles the end of the third step animator: checks the fourth switch and queues the fourth and
 * fifth step animators, both after the same 200 ms delay, the fifth carrying the Step5Listener
 * that ends the loop.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class Step4Listener extends AnimatorListenerAdapter {
    final Step3Listener step3;

    Step4Listener(Step3Listener step3) {
        this.step3 = step3;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        step3.step2.chain.activity.switchBtn4.setChecked(true);
        step3.step2.chain.activity.postStartAnimator(step3.step2.chain.step4Animator, new Step5ResetListener(this));
        step3.step2.chain.activity.postStartAnimator(step3.step2.chain.step5Animator, new Step5Listener(this));
    }
}
