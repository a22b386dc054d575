/*
 * Ends one pass of the guide. One second after the last step animator finishes, it restores the
 * switches and hides the finger. Three seconds after, it replays the first pair through the
 * activity's AnimatorSet, whose AnimatorChainListener then starts the chain again.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

class Step5Listener extends AnimatorListenerAdapter {
    final Step4Listener step4;

    Step5Listener(Step4Listener step4) {
        this.step4 = step4;
    }

    private void playPair(ObjectAnimator a, ObjectAnimator b) {
        // The set already holds the chain listener, so starting it again shows the finger and
        // repeats every step.
        step4.step3.step2.chain.activity.animatorSet.play(a).with(b);
        step4.step3.step2.chain.activity.animatorSet.start();
    }

    private void resetSwitches() {
        step4.step3.step2.chain.activity.switchBtn1.setChecked(true);
        step4.step3.step2.chain.activity.switchBtn2.setChecked(false);
        step4.step3.step2.chain.activity.switchBtn3.setChecked(false);
        step4.step3.step2.chain.activity.switchBtn4.setChecked(false);
        step4.step3.step2.chain.activity.guideFinger.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        step4.step3.step2.chain.activity.handler.postDelayed(() -> {
            resetSwitches();
        }, 1000);
        step4.step3.step2.chain.activity.handler.postDelayed(() -> {
            playPair(step4.step3.step2.chain.pairAnimatorA, step4.step3.step2.chain.pairAnimatorB);
        }, 3000);

    }
}
