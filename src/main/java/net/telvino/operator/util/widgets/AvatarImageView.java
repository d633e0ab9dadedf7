/*
 * Shows an avatar image drawn through UtilDrawImage.drawCircleImage on a circular background that
 * setTeam recolors by team. Both constructors run initUi, which sets the default avatar, the
 * neutral circle and the padding. The default image also goes through the overridden
 * setImageResource, so every resource image takes the same path.
 */
package net.telvino.operator.util.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.util.draw.UtilDrawImage;

public class AvatarImageView extends AppCompatImageView {

    public AvatarImageView(Context context) {
        super(context);
        initUi();
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUi();
    }

    private void initUi() {
        this.setImageResource(R.drawable.ic_avatar);
        this.setBackgroundResource(R.drawable.bg_item_circle_none);
        // Padding is given in pixels, so the inset around the image does not scale with screen
        // density.
        this.setPadding(15, 15, 15, 15);
    }

    public void setTeam(TeamTagger teamTagger) {
        int background;

        // Switching on a null teamTagger throws NullPointerException; any value besides the four
        // listed gets the neutral circle.
        switch (teamTagger) {

            case RED:
                background = R.drawable.bg_item_circle_red;
                break;

            case BLUE:
                background = R.drawable.bg_item_circle_blue;
                break;

            case YELLOW:
                background = R.drawable.bg_item_circle_yellow;
                break;

            case GREEN:
                background = R.drawable.bg_item_circle_green;
                break;

            default:
                background = R.drawable.bg_item_circle_none;
        }

        this.setBackgroundResource(background);
    }

    @Override
    public void setImageResource(int resId) {
        // The superclass method is not called, so a resource reaches the view only through
        // drawCircleImage.
        UtilDrawImage.drawCircleImage(resId, this);
    }
}
