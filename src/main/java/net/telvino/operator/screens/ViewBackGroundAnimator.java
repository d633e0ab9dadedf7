/*
 * Starts an ObjectAnimator on the view's backgroundColor property, blending the two ARGB colours
 * with ArgbEvaluator.
 */
package net.telvino.operator.screens;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Draws attention to a view by fading its background colour back and forth, endlessly.
 */
public class ViewBackGroundAnimator {
    private static final int FROM_COLOR = 0xFF1E3A5F;
    private static final int TO_COLOR = 0xFF2E5C8A;
    private static final long DURATION_MS = 1500;

    public void animate(View view) {
        ObjectAnimator animator = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), FROM_COLOR, TO_COLOR);
        animator.setDuration(DURATION_MS);
        // INFINITE with REVERSE runs from FROM_COLOR to TO_COLOR in 1.5 s and back, forever;
        // nothing here keeps or cancels the animator.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }
}
