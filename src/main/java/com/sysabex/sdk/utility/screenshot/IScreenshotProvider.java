package com.sysabex.sdk.utility.screenshot;

import android.graphics.Bitmap;

/**
 * Contract for capturing a screenshot and configuring where and to whom results go.
 */
public interface IScreenshotProvider {
    /**
     *
     * @return null in case if error was occured
     */
    Bitmap takeScreenshot();

    void setListener(IScreenshotListener listener);


    /**
     * Folder path to which screenshots are put.
     */
    void setFolderPath(String path);

    /**
     * Text drawn in place of content that cannot be captured from a SurfaceView.
     */
    String getSurfaceErrorMessage();
}
