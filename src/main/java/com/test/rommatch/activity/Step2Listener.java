/*
 * Handles the end of the first step animator: checks the second switch and queues the second step
 * animator with a Step3Listener.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class Step2Listener extends AnimatorListenerAdapter {
    final AnimatorChainListener chain;

    Step2Listener(AnimatorChainListener chain) {
        this.chain = chain;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        chain.activity.switchBtn2.setChecked(true);
        chain.activity.postStartAnimator(chain.step2Animator, new Step3Listener(this));
    }
}
