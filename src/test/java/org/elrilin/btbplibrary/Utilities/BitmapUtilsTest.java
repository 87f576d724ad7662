/*
 * Robolectric tests for BitmapUtils. decodeRotatedBitmap on an 800 by 400 PNG with a 200 by 200
 * target returns 200 by 100, which keeps the 2 to 1 aspect ratio. calculateInSampleSize gives 3
 * for 4000 by 3000 into 1000 by 1000, and 1 when the image is already smaller than the target.
 */
package org.elrilin.btbplibrary.Utilities;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void aCapturedPhotoIsDownsampledAndFittedIntoTheAnalysisFrame() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "capture.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Bitmap fitted = new BitmapUtils().decodeRotatedBitmap(photo.getPath(), 200, 200);

        assertEquals(200, fitted.getWidth());
        assertEquals(100, fitted.getHeight());
    }

    @Test
    public void theSampleSizeIsTheSmallerRoundedRatio() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // The ratios are 4 and 3; the smaller, 3, is taken, so the decoded 1333 by 1000 image
        // still covers the target on each side.
        assertEquals(3, BitmapUtils.calculateInSampleSize(options, 1000, 1000));
        options.outWidth = 800;
        options.outHeight = 600;
        // Both ratios, 0.8 and 0.6, are below 1, and the result stays 1, meaning no downsampling.
        assertEquals(1, BitmapUtils.calculateInSampleSize(options, 1000, 1000));
    }
}
