/*
 * Loads a drawable resource with Picasso's shared instance, passes it through a CircleTransform
 * and shows the result in the given ImageView.
 */
package net.telvino.operator.util.draw;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import net.telvino.operator.OperatorApplication;

public class UtilDrawImage extends OperatorApplication {

    public static void drawCircleImage(int drawable, ImageView into) {
        Picasso.get().load(drawable).transform(new CircleTransform()).into(into);
    }
}
