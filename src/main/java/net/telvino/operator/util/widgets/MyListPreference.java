/*
 * Uses a ListPreference whose dialog, once shown, gets the bg_rect_white_stroke_darkest drawable
 * as its window background; all four constructors just forward to the platform class.
 */
package net.telvino.operator.util.widgets;

import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import net.telvino.operator.R;

public class MyListPreference extends ListPreference {
    public MyListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListPreference(Context context) {
        super(context);
    }

    @Override
    protected void showDialog(Bundle state) {
        super.showDialog(state);
        // super.showDialog must run first: it creates and shows the dialog, and getDialog returns
        // null before that.
        getDialog().getWindow().
                setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_white_stroke_darkest));
    }
}
