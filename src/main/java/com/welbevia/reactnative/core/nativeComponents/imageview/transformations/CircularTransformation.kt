/*
 * Glide bitmap transformation that crops an image to a centred square and paints it as an
 * anti-aliased circle. Every instance is equal and writes the same constant bytes into the disk
 * cache key. The rendering is kept in a companion function, so it can be called without a Glide
 * request.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import kotlin.math.min

internal class CircularTransformation : BaseTransformation() {

    /**
     * The key is the same for every instance, which matches equals treating all instances as one
     * transformation.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    /**
     * outWidth and outHeight are ignored. The result's side is the shorter side of the source.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return cropToCircle(pool, toTransform)!!
    }

    override fun equals(other: Any?): Boolean {
        return other is CircularTransformation

    }

    override fun hashCode(): Int {
        return -1963244684
    }

    companion object {
        private val ID = "com.welbevia.utilities.image.transformations.CircularTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)

        /**
         * For a 400x300 source, minDimension is 300 and the crop starts at x 50, y 0, giving a
         * 300x300 square. The circle then has radius 150 and is centred at (150,150).
         */
        fun cropToCircle(pool: BitmapPool, source: Bitmap?): Bitmap? {
            if (source == null) return null

            val minDimension = min(source.width, source.height)
            val croppedBitmap = Bitmap.createBitmap(
                source,
                (source.width - minDimension) / 2,
                (source.height - minDimension) / 2,
                minDimension,
                minDimension
            )

            // A pooled bitmap of the exact size and config is reused if available, and a new one
            // is allocated otherwise.
            val result = pool[minDimension, minDimension, Bitmap.Config.ARGB_8888]
                    ?: Bitmap.createBitmap(minDimension, minDimension, Bitmap.Config.ARGB_8888)

            // Draw a circle filled with the cropped square bitmap
            val radius = minDimension / 2f
            Canvas(result).apply {
                drawCircle(radius, radius, radius, Paint().apply {
                    isAntiAlias = true
                    // CLAMP extends edge pixels if the circle reaches beyond the shader bitmap,
                    // but the square crop matches the circle's bounds exactly.
                    shader = BitmapShader(
                        croppedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
                    )
                })
            }
            return result
        }
    }
}
