/*
 * A Glide bitmap transformation that draws the source image into a rounded rectangle inset by a
 * margin, on a bitmap of the same size taken from Glide's pool.
 */
package com.welbevia.utilities.image.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class CornerTransformation extends BaseTransformation {

  public static final byte[] ID_BYTES = "com.welbevia.utilities.image.transformations.CorneredTransformation".getBytes(Key.CHARSET);

  public final int radius;
  public final int margin;

  /**
   * The casts truncate float arguments toward zero; for example, 12.7f becomes 12.
   */
  public CornerTransformation(float radius, float neededMargin) {
    this((int) radius, (int) neededMargin);
  }

  public CornerTransformation(int radius, int neededMargin) {
    this.radius = radius;
    this.margin = neededMargin;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CornerTransformation;
  }

  @Override
  public int hashCode() {
    return -469241399;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap inputBitmap, int outWidth, int outHeight) {
    final int width = inputBitmap.getWidth();
    final int height = inputBitmap.getHeight();
    Bitmap output = pool.get(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    BitmapShader shader = new BitmapShader(inputBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    paint.setShader(shader);
    // The shader is not shifted, so each source pixel stays in place and the margin crops the
    // image edges; a 200x100 bitmap with margin 10 draws the rectangle from 10,10 to 190,90.
    RectF rect = new RectF(margin, margin, width - margin, height - margin);
    // radius serves as both the x and y corner radius, giving circular corners, and anti-aliasing
    // smooths their edges.
    canvas.drawRoundRect(rect, radius, radius, paint);
    return output;
  }
}
