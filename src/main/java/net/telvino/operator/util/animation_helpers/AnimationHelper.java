/*
 * Collapses and expands a view by animating its layout height, and can spin a matching ImageView.
 * slideUp shrinks from the current measured height and then hides the view. slideDown measures the
 * full height at the parent's width, grows from 1 px, and finishes on WRAP_CONTENT so later
 * content changes can still resize the view. Both methods call rotateImage only when the second
 * view is an ImageView, turning it 180° one way or the other.
 */
package net.telvino.operator.util.animation_helpers;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class AnimationHelper
{

    public static void slideUp( final View view, View expandImageView )
    {
        // This uses the height from the last measure pass, so the view must already have been laid
        // out.
        final int initialHeight = view.getMeasuredHeight();

        if ( expandImageView != null && expandImageView instanceof ImageView )
            rotateImage( expandImageView, 180f, 0f );

        Animation slideUpAnimation = new Animation()
        {

            @Override
            protected void applyTransformation( float interpolatedTime, Transformation t )
            {
                // On the final frame the view is hidden instead of being set to zero, so its
                // layout height stays at the previous frame's value.
                if ( interpolatedTime == 1 )
                {
                    view.setVisibility( View.GONE );
                }
                else
                {
                    // For example, 300 px at interpolated time 0.25 gives 300 − 75 = 225.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };

        // The duration is 200 divided by the screen density: density 2.0 gives 100 ms and 3.0
        // gives 66 ms.
        slideUpAnimation.setDuration( (int) ((200) / view.getContext().getResources().getDisplayMetrics().density) );
        view.startAnimation( slideUpAnimation );
    }

    public static void slideDown( final View view, View expandImageView )
    {
        // Measures at the parent's exact width with unbounded height to find the full content
        // height, so the parent must already have a width.
        view.measure( View.MeasureSpec.makeMeasureSpec( ((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY ), View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED ) );
        final int targetHeight = view.getMeasuredHeight();

        // Starting from 1 px lets the view turn visible without showing its full height before the
        // first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility( View.VISIBLE );

        if ( expandImageView != null && expandImageView instanceof ImageView )
            rotateImage( expandImageView, 0f, 180f );

        Animation slideDownAnimation = new Animation()
        {

            @Override
            protected void applyTransformation( float interpolatedTime, Transformation t )
            {
                // For example, a target of 400 px at time 0.5 gives 200 px.
                view.getLayoutParams().height = (interpolatedTime == 1)
                    ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };

        slideDownAnimation.setDuration( (int) ((200) / view.getContext().getResources().getDisplayMetrics().density) );
        view.startAnimation( slideDownAnimation );
    }

    public static void rotateImage( View view, float startAngle, float endAngle )
    {
        RotateAnimation rotateAnimation = new RotateAnimation( startAngle,
            endAngle,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f );

        rotateAnimation.setInterpolator( new LinearInterpolator() );
        rotateAnimation.setRepeatCount( 0 );
        // fillAfter keeps the final angle after the 100 ms turn, so the image stays flipped until
        // the opposite rotation runs.
        rotateAnimation.setFillAfter( true );
        rotateAnimation.setDuration( 100 );

        view.startAnimation( rotateAnimation );
    }

}
