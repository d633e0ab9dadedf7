/*
 * Compares two checksum strings taken from the first two entries of the array.
 */
package com.sysabex.common.features.modules;

import android.text.TextUtils;

public class CompareImagesChecksumModule extends ICompareModule<String> {

    @Override
    public Boolean doAction(final String[] params) {
        if (params == null || params.length < 2) {
            return false;
        }

        final String firstCRC = params[0];
        final String secondCRC = params[1];
        // TextUtils.equals treats two nulls as equal, so two missing checksums count as a match.
        return TextUtils.equals(firstCRC, secondCRC);
    }
}
