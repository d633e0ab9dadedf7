/*
 * Adds a stored listener and a named, quality-controlled takeScreenshot, which subclasses
 * implement on top of the base capture.
 */
package com.sysabex.sdk.utility.screenshot;

public abstract class ScreenshotProvider extends BaseScreenShotProvider {

    protected IScreenshotListener mListener;

    public abstract void takeScreenshot(final String name, final int quality);

    @Override
    public void setListener(IScreenshotListener listener) {
        mListener = listener;
    }
}
