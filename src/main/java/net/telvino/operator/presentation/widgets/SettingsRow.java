/*
 * Abstract LinearLayout base for settings rows; its package-private constructors let only classes
 * in this package extend it.
 */
package net.telvino.operator.presentation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class SettingsRow extends LinearLayout{
    SettingsRow(Context context) {
        super(context);
    }

    SettingsRow(Context context, AttributeSet attributes) {super(context, attributes);}
}
