/*
 * Tells whether two bitmaps hold the same image, using only the first two entries of the array.
 */
package com.sysabex.common.features.modules;

import android.graphics.Bitmap;

public class CompareImagesBitmapModule extends ICompareModule<Bitmap> {

    @Override
    public Boolean doAction(final Bitmap[] params) {
        // Fewer than two entries, a null bitmap or a recycled one gives false without calling
        // sameAs.
        if (params == null || params.length < 2) {
            return false;
        }

        final Bitmap firstBitmap = params[0];
        final Bitmap secondBitmap = params[1];
        if (firstBitmap != null && !firstBitmap.isRecycled() && secondBitmap != null && !secondBitmap.isRecycled()) {
            return firstBitmap.sameAs(secondBitmap);
        }

        return false;
    }
}
