/*
 * Listens to the activity's first-phase AnimatorSet and starts a chain of per-step finger
 * animations. When the set ends, it unchecks the first switch and queues the first step animator
 * with a Step2Listener. Each later listener checks the next switch and queues the next animator.
 * The animators are held here so every later listener reaches them through this object.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.obraren.step_obraren.TextResolver;

class AnimatorChainListener implements Animator.AnimatorListener {

    final PermissionHwGuideActivity activity;
    final ObjectAnimator step1Animator;
    final ObjectAnimator step2Animator;
    final ObjectAnimator step3Animator;
    final ObjectAnimator step4Animator;
    final ObjectAnimator step5Animator;
    /**
     * Step5Listener replays this pair and pairAnimatorB together to restart the first phase, so
     * the loop begins again.
     */
    final ObjectAnimator pairAnimatorA;
    final ObjectAnimator pairAnimatorB;

    AnimatorChainListener(PermissionHwGuideActivity activity, ObjectAnimator step1Animator,
                          ObjectAnimator step2Animator, ObjectAnimator step3Animator,
                          ObjectAnimator step4Animator, ObjectAnimator step5Animator,
                          ObjectAnimator pairAnimatorA, ObjectAnimator pairAnimatorB) {
        this.activity = activity;
        this.step1Animator = step1Animator;
        this.step2Animator = step2Animator;
        this.step3Animator = step3Animator;
        this.step4Animator = step4Animator;
        this.step5Animator = step5Animator;
        this.pairAnimatorA = pairAnimatorA;
        this.pairAnimatorB = pairAnimatorB;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The finger is shown at each start of the set because Step5Listener hides it at the end
        // of each loop.
        activity.guideFinger.setVisibility(View.VISIBLE);
        TextResolver.resolve("");
        TextResolver.resolve("");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        TextResolver.resolve("");
        TextResolver.resolve("");
        activity.switchBtn1.setChecked(false);
        activity.postStartAnimator(step1Animator, new Step2Listener(this));
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
