/*
 * Glide bitmap transformation that paints the source into a same-sized bitmap as a rounded
 * rectangle, inset on each side by a margin. The corner radius applies to both the x and y axes.
 * Every instance is equal and shares one constant disk cache key whatever its radius or margin.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

internal class CorneredTransformation(val radius: Int, val margin: Int) : BaseTransformation() {

    /**
     * Float values are truncated toward zero, so 12.7 becomes a 12 pixel radius.
     */
    constructor(radius: Float, margin: Float) : this(radius.toInt(), margin.toInt())

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    /**
     * The output keeps the source size. With width 200, height 100 and margin 10, the drawn
     * rectangle spans 10..190 by 10..90.
     */
    override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = source.width
        val height = source.height
        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]

        Canvas(bitmap).run {
            drawRoundRect(
                RectF(
                    margin.toFloat(), margin.toFloat(),
                    (width - margin).toFloat(), (height - margin).toFloat()
                ),
                radius.toFloat(), radius.toFloat(),
                Paint().apply {
                    isAntiAlias = true
                    // The shader is not offset, so source pixels keep their positions and the
                    // margin strip is left out of the drawing rather than the image being scaled
                    // into the smaller rectangle.
                    shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }
            )
        }

        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is CorneredTransformation

    }

    override fun hashCode(): Int {
        return -469241399
    }

    companion object {
        private val ID = "com.welbevia.utilities.image.transformations.CorneredTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
