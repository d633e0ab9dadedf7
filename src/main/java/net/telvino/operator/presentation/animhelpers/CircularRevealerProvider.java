/*
 * Picks a circular-reveal animator by platform version: CircularRevealerAnimator from Lollipop on,
 * otherwise PreLollipopCircularRevealerAnimator, which only toggles visibility.
 */
package net.telvino.operator.presentation.animhelpers;

import android.os.Build;

public class CircularRevealerProvider {

    private static final String TAG = CircularRevealerProvider.class.getSimpleName();

    public CircularRevealerProvider() {
    }

    public ICircularRevealerAnimator provideCircularRevealer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new CircularRevealerAnimator();
        } else {
            return new PreLollipopCircularRevealerAnimator();
        }
    }
}
