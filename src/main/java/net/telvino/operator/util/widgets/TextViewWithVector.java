/*
 * Reads up to four drawables from the TextViewWithVector styleable and sets them as the text's
 * compound drawables at their intrinsic size. On API 21 and up the TypedArray loads them directly;
 * below that, each resource id is resolved through AppCompatResources. Built from code, no
 * attributes are read and no drawables are set.
 */
package net.telvino.operator.util.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import net.telvino.operator.R;

public class TextViewWithVector extends AppCompatTextView {
    public TextViewWithVector(Context context) {
        super(context);
    }

    public TextViewWithVector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public TextViewWithVector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }


    void initAttrs(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextViewWithVector);
            Drawable startIcon = null;
            Drawable endIcon = null;
            Drawable topIcon = null;
            Drawable bottomIcon = null;
            // In both branches index 1 goes to start, 2 to end, 3 to top and 0 to bottom.
            if (Build.VERSION.SDK_INT >= 21) {
                startIcon = ta.getDrawable(1);
                endIcon = ta.getDrawable(2);
                topIcon = ta.getDrawable(3);
                bottomIcon = ta.getDrawable(0);
            } else {
                // Older platforms cannot inflate vector drawables from attributes directly.
                int startIconId = ta.getResourceId(1, -1);
                // getResourceId returns the default -1 when the attribute is absent, which leaves
                // that side null.
                int endIconId = ta.getResourceId(2, -1);
                int topIconId = ta.getResourceId(3, -1);
                int bottomIconId = ta.getResourceId(0, -1);

                if (startIconId != -1) {
                    startIcon = AppCompatResources.getDrawable(context, startIconId);
                }

                if (endIconId != -1) {
                    endIcon = AppCompatResources.getDrawable(context, endIconId);
                }

                if (topIconId != -1) {
                    topIcon = AppCompatResources.getDrawable(context, topIconId);
                }

                if (bottomIconId != -1) {
                    bottomIcon = AppCompatResources.getDrawable(context, bottomIconId);
                }
            }

            // The slots are absolute left, top, right and bottom, so the start and end icons do
            // not swap in right-to-left layouts. A null entry clears any compound drawable the
            // superclass constructor set on that side.
            this.setCompoundDrawablesWithIntrinsicBounds(startIcon, topIcon, endIcon, bottomIcon);
            // The TypedArray is recycled only after every drawable has been read from it.
            ta.recycle();
        }

    }
}
