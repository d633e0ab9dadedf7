/*
 * Shows or hides a view; each implementation decides whether to animate.
 */
package net.telvino.operator.presentation.animhelpers;

import android.view.View;

public interface ICircularRevealerAnimator {
    void reveal(View view);
    void unreveal(View view);
}
