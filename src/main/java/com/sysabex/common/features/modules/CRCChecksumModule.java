/*
 * Turns a bitmap into a CRC32 checksum string over its raw pixel bytes, written as an unsigned
 * decimal number.
 */
package com.sysabex.common.features.modules;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;

public class CRCChecksumModule extends BaseVideoModule<String, Bitmap> {

    @Override
    public String doAction(final Bitmap param) {
        final CRC32 crc = new CRC32();
        // The buffer is sized to the bitmap's byte count so that copying the pixels fills it
        // exactly.
        final ByteBuffer buffer = ByteBuffer.allocate(param.getByteCount());
        param.copyPixelsToBuffer(buffer);
        crc.update(buffer.array());
        return String.valueOf(crc.getValue());
    }

}
