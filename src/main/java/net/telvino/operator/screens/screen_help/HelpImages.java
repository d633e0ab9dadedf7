/*
 * Lists the help pages in display order, each pairing a string resource with a drawable resource.
 * values() returns them in declaration order, which is the order the pager shows them in. The
 * accessors return the raw ids or resolve them against a Context the caller passes in.
 */
package net.telvino.operator.screens.screen_help;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

import net.telvino.operator.R;

public enum HelpImages implements Serializable {

    MANUAL_1(R.string.manual_1, R.drawable.manual_1),
    MANUAL_2(R.string.manual_2, R.drawable.manual_2),
    MANUAL_3(R.string.manual_3, R.drawable.manual_3),
    MANUAL_4(R.string.manual_4, R.drawable.manual_4),
    MANUAL_5(R.string.manual_5, R.drawable.manual_5),
    MANUAL_6(R.string.manual_6, R.drawable.manual_6),
    MANUAL_7(R.string.manual_7, R.drawable.manual_7);

    private int strId, drawableId;

    HelpImages(int strId, int drawableId) {
        this.strId = strId;
        this.drawableId = drawableId;
    }

    public int getStrId() {
        return strId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getStr(Context context) {
        return context.getString(strId);
    }

    public Drawable getDrawable(Context context) {
        return context.getDrawable(drawableId);
    }

}
