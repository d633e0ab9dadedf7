/*
 * Shared abstract base for the settings rows; its constructors are package-private, so only
 * classes in this package can extend it.
 */
package net.telvino.operator.util.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class SettingsRow extends LinearLayout {

    SettingsRow(Context context) {
        super(context);
    }

    SettingsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
