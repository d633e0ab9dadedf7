/*
 * Animates a view in and out as a circle centred on its middle, from Lollipop onward; on older
 * versions both methods return without doing anything. reveal makes the view visible before the
 * circle grows, so the growth is drawn. unreveal shrinks the circle and hides the view only when
 * the animation ends.
 */
package net.telvino.operator.util.animation_helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

public class CircularRevealerAnimator implements ICircularRevealerAnimator
{

    @Override
    public void reveal( final View rootCircleLayout )
    {
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP )
            return;

        // The final radius is half the larger side: a 600 × 400 view gives 300, so the corners
        // stay clipped while the reveal runs.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(
            rootCircleLayout,
            rootCircleLayout.getMeasuredWidth() / 2,
            rootCircleLayout.getMeasuredHeight() / 2,
            0,
            Math.max( rootCircleLayout.getWidth(), rootCircleLayout.getHeight() ) / 2 );

        circularReveal.setInterpolator( new AccelerateDecelerateInterpolator() );
        rootCircleLayout.setVisibility( View.VISIBLE );
        circularReveal.start();
    }

    @Override
    public void unreveal( final View rootCircleLayout )
    {
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP )
            return;

        // Starts from half the width, for example 300 for a 600 px wide view, and shrinks to zero.
        Animator unRevealAnimator = ViewAnimationUtils.createCircularReveal(
            rootCircleLayout,
            rootCircleLayout.getMeasuredWidth() / 2,
            rootCircleLayout.getMeasuredHeight() / 2,
            rootCircleLayout.getWidth() / 2,
            0 );

        unRevealAnimator.setInterpolator( new AccelerateDecelerateInterpolator() );
        unRevealAnimator.addListener( new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd( Animator animation )
            {
                super.onAnimationEnd( animation );
                // INVISIBLE keeps the view's space and measured size, which the next reveal uses
                // for its centre.
                rootCircleLayout.setVisibility( View.INVISIBLE );
            }
        } );
        unRevealAnimator.start();
    }

}
