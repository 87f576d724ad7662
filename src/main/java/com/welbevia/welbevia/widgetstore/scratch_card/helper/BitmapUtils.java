/*
 * Measures what share of a bitmap's raw pixel bytes are zero, as a value from 0 to 1; a null
 * bitmap gives 0.
 */
package com.welbevia.welbevia.widgetstore.scratch_card.helper;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class BitmapUtils {
    public static float zeroByteRatio(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getHeight() * bitmap.getRowBytes());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] array = buffer.array();
        int length = array.length;
        int count = 0;
        for (byte b : array) {
            if (b == 0) {
                count++;
            }
        }
        // A bitmap with no pixel bytes gives 0/0 here, which is NaN as a float.
        return ((float) count) / length;
    }
}
