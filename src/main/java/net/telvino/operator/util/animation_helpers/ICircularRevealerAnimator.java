/*
 * The contract for showing and hiding a view, so callers can swap between the animated and plain
 * versions.
 */
package net.telvino.operator.util.animation_helpers;

import android.view.View;

public interface ICircularRevealerAnimator
{

    void reveal( View rootCircleLayout );
    void unreveal( View rootCircleLayout );

}
