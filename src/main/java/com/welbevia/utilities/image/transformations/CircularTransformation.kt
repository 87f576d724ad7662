package com.welbevia.utilities.image.transformations

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops an image to a circle (the notification rows' provider photos). Written from its caller
 * (NotificationHelper; nobody held it under this package): Glide's own circle crop.
 */
class CircularTransformation : BaseTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is CircularTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.welbevia.utilities.image.transformations.CircularTransformation"
    }
}
