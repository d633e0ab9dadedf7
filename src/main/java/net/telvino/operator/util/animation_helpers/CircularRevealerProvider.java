/*
 * Chooses the circular reveal implementation for the running Android version: the animated one
 * from Lollipop on, and otherwise the one that only toggles visibility.
 */
package net.telvino.operator.util.animation_helpers;

import android.os.Build;

public class CircularRevealerProvider
{

    private static final String TAG = "CircularRevealerProvider";

    public ICircularRevealerAnimator provideCircularRevealer()
    {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
            return new CircularRevealerAnimator();

        return new PreLollipopCircularRevealerAnimator();
    }

}
