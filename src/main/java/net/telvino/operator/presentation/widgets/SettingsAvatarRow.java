/*
 * Settings row inflated from settings_image_row that holds an AvatarImageView. setAvatarImage both
 * caches the bitmap and shows it, so getAvatarImage returns the last bitmap set, or null before
 * any call.
 */
package net.telvino.operator.presentation.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import net.telvino.operator.R;

public class SettingsAvatarRow extends LinearLayout {

    // Fields
    Bitmap mImage;
    AvatarImageView avatarImageView;


    // Init
    public SettingsAvatarRow(Context context) {
        super(context);
        initUi();
    }

    private void initUi() {
        LayoutInflater.from(getContext()).inflate(R.layout.settings_image_row, this, true);
        // The layout's view with this id must be an AvatarImageView, or this cast throws
        // ClassCastException.
        avatarImageView = (AvatarImageView) findViewById(R.id.avatar_image_view);
    }

    public void setAvatarImage(Bitmap bitmap) {
        mImage = bitmap;
        avatarImageView.setImageBitmap(bitmap);
    }
    /**
     * Returns mImage, the bitmap last passed to setAvatarImage.
     */
    public Bitmap getAvatarImage() {
        return mImage;
    }
}
