/*
 * Wraps an AvatarImageView inflated from settings_image_row and keeps the last bitmap given to
 * setAvatarImage so getAvatarImage can return it; it stays null until then.
 */
package net.telvino.operator.util.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import net.telvino.operator.R;

public class SettingsAvatarRow extends LinearLayout {

    Bitmap mImage;

    AvatarImageView avatarImageView;

    public SettingsAvatarRow(Context context) {
        super(context);
        initUi();
    }

    private void initUi() {

        LayoutInflater.from(getContext()).inflate(R.layout.settings_image_row, this, true);

        avatarImageView = findViewById(R.id.avatar_image_view);
    }

    public void setAvatarImage(Bitmap avatarImage) {
        this.mImage = avatarImage;
        // AvatarImageView overrides only setImageResource, so a bitmap goes straight to the image
        // view without drawCircleImage.
        this.avatarImageView.setImageBitmap(avatarImage);
    }

    /**
     * Returns mImage, the bitmap last passed to setAvatarImage.
     */
    public Bitmap getAvatarImage() {
        return mImage;
    }
}
