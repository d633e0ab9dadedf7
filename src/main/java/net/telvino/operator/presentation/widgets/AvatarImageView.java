/*
 * Round avatar image whose circular background colour marks a team. Both constructors call initUi,
 * which loads the default avatar through the overridden setImageResource. Every resource image is
 * therefore drawn by UtilDrawImage.drawCircleImage instead of the stock ImageView path. setTeam
 * only swaps the background circle.
 */
package net.telvino.operator.presentation.widgets;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.utilities.draw.UtilDrawImage;

public class AvatarImageView extends AppCompatImageView {

    // Init
    public AvatarImageView(Context context) {
        super(context);

        initUi();
    }

    public AvatarImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initUi();
    }
    private void initUi() {
        setImageResource(R.drawable.ic_avatar);
        setBackgroundResource(R.drawable.bg_item_circle_none);
        // Padding is in raw pixels and insets the image so the coloured circle behind it stays
        // visible as a ring.
        setPadding(15, 15, 15, 15);
    }
    public void setTeam(TeamTagger team) {
        int resBgDrawable;
        switch (team) {
            case RED:    resBgDrawable = R.drawable.bg_item_circle_red;    break;
            case BLUE:   resBgDrawable = R.drawable.bg_item_circle_blue;   break;
            case YELLOW: resBgDrawable = R.drawable.bg_item_circle_yellow; break;
            case GREEN:  resBgDrawable = R.drawable.bg_item_circle_green;  break;
            // Any TeamTagger value other than the four colours falls back to the uncoloured
            // circle.
            default:     resBgDrawable = R.drawable.bg_item_circle_none;   break;
        }

        setBackgroundResource(resBgDrawable);
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        // The superclass implementation is not called; the drawing helper is responsible for
        // putting the image on this view.
        UtilDrawImage.drawCircleImage(resId, this);
    }
}
