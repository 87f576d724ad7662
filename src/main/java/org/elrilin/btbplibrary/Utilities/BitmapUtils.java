/*
 * Decodes an image file into a bitmap that fits a given box and stands upright by its EXIF
 * orientation tag, with optional left-right mirroring. Each decode method reads the tag, measures
 * the file in a bounds-only pass, decodes a subsampled copy sized by calculateInSampleSize, builds
 * one Matrix that scales, maybe mirrors, then rotates, and renders the final bitmap from it. The
 * sampled copy is recycled afterwards, and each result is also stored in the static lastBitmap,
 * which every instance shares.
 */
package org.elrilin.btbplibrary.Utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtils {

    /**
     * Overwritten by every decode call on any instance, so it holds only the latest result;
     * earlier results are not recycled here.
     */
    public static Bitmap lastBitmap;

    //método para calcular el tamaño del sample del bitmap

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Returns the smaller of the two rounded size ratios, or 1 when the image already fits
        // both limits. Example: outWidth 4000, outHeight 3000, both limits 1000: round(3)=3 and
        // round(4)=4, so 3. With only one side over its limit the other ratio can round to 0,
        // which BitmapFactory treats as 1; the decoder also rounds the value down to a power of
        // two, so 3 decodes like 2.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }

        return inSampleSize;
    }

    /**
     * Fits the image inside maxWidth by maxHeight after rotation, keeping its aspect ratio; the
     * scale can exceed 1, so small images are enlarged.
     */
    public Bitmap decodeRotatedBitmap(String imagePath, int maxWidth, int maxHeight) {

        // Stays 0 if reading EXIF throws and becomes 1 when the tag is absent; both end up
        // unrotated.
        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the sample
        // size is known before the real decode.
        options.inJustDecodeBounds = true;
        // Two bytes per pixel and no alpha, half the memory of the default ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(imagePath, options);

        options.inSampleSize = calculateInSampleSize(options, maxHeight, maxWidth);
        // Must be reset, or the second decode would again return only bounds.
        options.inJustDecodeBounds = false;
        Bitmap bitmap_raw = BitmapFactory.decodeFile(imagePath, options);

        int image_height = bitmap_raw.getHeight();
        int image_width = bitmap_raw.getWidth();

        float scaleFactor;

        // Orientations 0, 1 and 3 (undefined, normal, 180°) keep the frame's width as the output
        // width; every other value is handled as a quarter turn, so the frame's height is fitted
        // against maxWidth. Example: decoded 2000 wide by 1500 high, orientation 6, box 1080 by
        // 1920: 1080/1500 = 0.72 and 1920/2000 = 0.96, the smaller 0.72 wins, and the rotated
        // result is 1080 by 1440.
        if (orientation == 1 || orientation == 0 || orientation == 3) {
            float scaleX_factor = (float) maxWidth / (float) image_width;
            float scaleY_factor = (float) maxHeight / (float) image_height;
            scaleFactor = scaleX_factor < scaleY_factor ? scaleX_factor : scaleY_factor;
        } else {
            float scaleX_factor = (float) maxWidth / (float) image_height;
            float scaleY_factor = (float) maxHeight / (float) image_width;
            scaleFactor = scaleX_factor < scaleY_factor ? scaleX_factor : scaleY_factor;
        }

        Matrix matrix = new Matrix();
        // Scale is posted first, so the rotation acts on the scaled image; createBitmap sizes its
        // output to the transformed bounds, so no translate is needed after rotating.
        matrix.postScale(scaleFactor, scaleFactor);

        switch (orientation) {
            case ExifInterface.ORIENTATION_UNDEFINED:
            case ExifInterface.ORIENTATION_NORMAL:
                matrix.postRotate(0);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
        }

        // filter=true smooths the scaled and rotated pixels.
        lastBitmap = Bitmap.createBitmap(bitmap_raw, 0, 0, image_width, image_height, matrix, true);
        // The sampled copy is released once the transformed bitmap exists; System.gc only requests
        // a collection.
        bitmap_raw.recycle();
        System.gc();

        return lastBitmap;
    }

    /**
     * Same decode, fit and rotation as decodeRotatedBitmap, plus a left-right mirror when
     * flippingMode is 1; any other mode leaves it unmirrored.
     */
    public Bitmap decodeBitmapFlipped(String imagePath, int maxWidth, int maxHeight, int flippingMode) {

        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(imagePath, options);

        options.inSampleSize = calculateInSampleSize(options, maxHeight, maxWidth);
        options.inJustDecodeBounds = false;
        Bitmap bitmap_raw = BitmapFactory.decodeFile(imagePath, options);

        int image_height = bitmap_raw.getHeight();
        int image_width = bitmap_raw.getWidth();

        float scaleFactor;

        if (orientation == 1 || orientation == 0 || orientation == 3) {
            float scaleX_factor = (float) maxWidth / (float) image_width;
            float scaleY_factor = (float) maxHeight / (float) image_height;
            scaleFactor = scaleX_factor < scaleY_factor ? scaleX_factor : scaleY_factor;
        } else {
            float scaleX_factor = (float) maxWidth / (float) image_height;
            float scaleY_factor = (float) maxHeight / (float) image_width;
            scaleFactor = scaleX_factor < scaleY_factor ? scaleX_factor : scaleY_factor;
        }

        // Orientations outside the four cases, undefined included, keep angle 0.
        int rotationAngle = 0;

        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                rotationAngle = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationAngle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationAngle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationAngle = 270;
                break;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        // flipping mode 1 mirrors the image horizontally
        if (flippingMode == 1) {

            // The mirror is posted before the rotation, so swapping 90 and 270 gives the same
            // result as turning the image upright first and then mirroring it left to right. For
            // 180 the turn is dropped, so the output is the stored frame mirrored only, which
            // equals the upright image flipped top to bottom.
            matrix.postScale(-1.0f, 1.0f);
            switch (rotationAngle) {
                case 90:
                    rotationAngle = 270;
                    break;
                case 180:
                    rotationAngle = 0;
                    break;
                case 270:
                    rotationAngle = 90;
                    break;
            }
        }

        matrix.postRotate(rotationAngle);
        lastBitmap = Bitmap.createBitmap(bitmap_raw, 0, 0, image_width, image_height, matrix, true);
        bitmap_raw.recycle();
        System.gc();

        return lastBitmap;
    }

    /**
     * With applyFlip true, or flippingMode other than 1, the result matches decodeRotatedBitmap's;
     * otherwise it matches decodeBitmapFlipped's.
     */
    public Bitmap decodeBitmapFlippedIf(String imagePath, int maxWidth, int maxHeight, int flippingMode, boolean applyFlip) {

        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(imagePath, options);

        options.inSampleSize = calculateInSampleSize(options, maxHeight, maxWidth);
        options.inJustDecodeBounds = false;
        Bitmap bitmap_raw = BitmapFactory.decodeFile(imagePath, options);

        int image_height = bitmap_raw.getHeight();
        int image_width = bitmap_raw.getWidth();

        float scaleFactor;

        if (orientation == 1 || orientation == 0 || orientation == 3) {
            float scaleX_factor = (float) maxWidth / (float) image_width;
            float scaleY_factor = (float) maxHeight / (float) image_height;
            scaleFactor = scaleX_factor < scaleY_factor ? scaleX_factor : scaleY_factor;
        } else {
            float scaleX_factor = (float) maxWidth / (float) image_height;
            float scaleY_factor = (float) maxHeight / (float) image_width;
            scaleFactor = scaleX_factor < scaleY_factor ? scaleX_factor : scaleY_factor;
        }

        int rotationAngle = 0;

        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                rotationAngle = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationAngle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationAngle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationAngle = 270;
                break;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        // the mirroring only happens when the flag is not set
        if (!applyFlip && flippingMode == 1) {

            matrix.postScale(-1.0f, 1.0f);
            switch (rotationAngle) {
                case 90:
                    rotationAngle = 270;
                    break;
                case 180:
                    rotationAngle = 0;
                    break;
                case 270:
                    rotationAngle = 90;
                    break;
            }
        }

        matrix.postRotate(rotationAngle);
        lastBitmap = Bitmap.createBitmap(bitmap_raw, 0, 0, image_width, image_height, matrix, true);
        bitmap_raw.recycle();
        System.gc();

        return lastBitmap;
    }
}
