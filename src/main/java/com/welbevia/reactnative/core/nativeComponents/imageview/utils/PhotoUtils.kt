package com.welbevia.reactnative.core.nativeComponents.imageview.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welbevia.reactnative.core.nativeComponents.imageview.transformations.BaseTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy as GlideDiskCacheStrategy

/**
 * Callbacks and scale modes of the React image views' loads (ImageUtils.loadImageInto), and the
 * Glide load those views run.
 */
object PhotoUtils {
    interface LoadCallback {
        fun onSuccess(drawable: Drawable?, source: DataSource?)
        fun onFailure(msg: String)
    }

    /**
     * How a loaded image is fitted into its view.
     */
    enum class ScaleMode {
        FIT_CENTER, CENTER_INSIDE, CENTER_CROP
    }

    enum class BitmapConfig(val format: DecodeFormat) {
        RGB_565(DecodeFormat.PREFER_RGB_565), ARGB_8888(DecodeFormat.PREFER_ARGB_8888)
    }

    /** The share of the image's size to load: FULL is the image as it is. */
    enum class ImageSize(val multiplier: Float) {
        THUMBNAIL(0.1f), FULL(1.0f)
    }

    enum class DiskCacheStrategy(val strategy: GlideDiskCacheStrategy) {
        ALL(GlideDiskCacheStrategy.ALL),
        NONE(GlideDiskCacheStrategy.NONE),
        DATA(GlideDiskCacheStrategy.DATA),
        RESOURCE(GlideDiskCacheStrategy.RESOURCE),
        AUTOMATIC(GlideDiskCacheStrategy.AUTOMATIC)
    }

    /**
     * Loads url into imageView: decoded in bitmapConfig, scaled by scaleMode then the given
     * transformations, cached by diskCacheStrategy, sized to width x height when both are known.
     * The callback hears the outcome; Glide still sets the drawable (or the placeholder) itself.
     */
    fun loadWithOptions(
        imageView: ImageView,
        url: String?,
        bitmapConfig: BitmapConfig,
        imageSize: ImageSize,
        placeholder: Drawable?,
        animationId: Int?,
        scaleMode: ScaleMode?,
        transformations: List<BaseTransformation>,
        diskCacheStrategy: DiskCacheStrategy,
        callback: LoadCallback?,
        height: Int,
        width: Int
    ) {
        val allTransformations = ArrayList<Transformation<android.graphics.Bitmap>>()
        when (scaleMode) {
            ScaleMode.FIT_CENTER -> allTransformations.add(FitCenter())
            ScaleMode.CENTER_INSIDE -> allTransformations.add(CenterInside())
            ScaleMode.CENTER_CROP -> allTransformations.add(CenterCrop())
            null -> {}
        }
        allTransformations.addAll(transformations)
        var options = RequestOptions()
            .format(bitmapConfig.format)
            .diskCacheStrategy(diskCacheStrategy.strategy)
            .placeholder(placeholder)
        if (allTransformations.isNotEmpty()) {
            options = options.transform(*allTransformations.toTypedArray<Transformation<android.graphics.Bitmap>>())
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height)
        }
        var request = Glide.with(imageView).load(url).apply(options)
            .sizeMultiplier(imageSize.multiplier)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    callback?.onFailure(e?.message ?: "image load failed")
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    callback?.onSuccess(resource, dataSource)
                    return false
                }
            })
        if (animationId != null) {
            request = request.transition(com.bumptech.glide.GenericTransitionOptions.with(animationId))
        }
        request.into(imageView)
    }
}
