/*
 * Base capture used for video frames: it ignores any listener and swaps in a video-specific
 * message for frames covered by a surface view.
 */
package com.sysabex.sdk.utility.screenshot;

import android.graphics.Bitmap;

public class VideoScreenShotProvider extends BaseScreenShotProvider{

    public VideoScreenShotProvider() {}

    @Override
    public void setListener(IScreenshotListener listener) {
        //listener is not used by this provider
    }

    @Override
    public Bitmap takeScreenshot() {
        return super.takeScreenshot();
    }

    @Override
    public String getSurfaceErrorMessage() {
        return "Video capture not available (Surface view)";
    }
}
