/*
 * Handles the end of the second step animator: checks the third switch and queues the third step
 * animator with a Step4Listener.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class Step3Listener extends AnimatorListenerAdapter {
    final Step2Listener step2;

    Step3Listener(Step2Listener step2) {
        this.step2 = step2;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        step2.chain.activity.switchBtn3.setChecked(true);
        step2.chain.activity.postStartAnimator(step2.chain.step3Animator, new Step4Listener(this));
    }
}
