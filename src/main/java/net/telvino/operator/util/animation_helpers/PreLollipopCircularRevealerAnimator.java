/*
 * Shows and hides a view through visibility alone on versions before Lollipop. From Lollipop on
 * both methods do nothing, so this class pairs with the animated version that the provider picks
 * there.
 */
package net.telvino.operator.util.animation_helpers;

import android.os.Build;
import android.view.View;

public class PreLollipopCircularRevealerAnimator implements ICircularRevealerAnimator
{

    @Override
    public void reveal( final View rootCircleLayout )
    {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
            return;

        rootCircleLayout.setVisibility( View.VISIBLE );
    }

    @Override
    public void unreveal( final View rootCircleLayout )
    {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
            return;

        rootCircleLayout.setVisibility( View.INVISIBLE );
    }

}
