/*
 * Shows or hides a view without animation by setting it VISIBLE or INVISIBLE;
 * CircularRevealerProvider hands it out below Lollipop.
 */
package net.telvino.operator.presentation.animhelpers;

import android.os.Build;
import android.view.View;

public class PreLollipopCircularRevealerAnimator implements ICircularRevealerAnimator {

    @Override
    public void reveal(View view) {
        // On Lollipop and newer, both methods return without changing the view.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void unreveal(View view) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        view.setVisibility(View.INVISIBLE);
    }
}
