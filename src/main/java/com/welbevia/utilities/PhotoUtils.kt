/*
 * Builds CDN photo URLs and loads images with Glide into image views, bitmap callbacks or
 * notification views. getPhotoUrl picks a size and resolution from the picture size, a
 * "low_res_images" preference and the current network type. The view helpers all call
 * loadWithOptions, which joins getDefaultRequest (URL and transition) with getDefaultOptions
 * (placeholder, transformations, disk cache, decode format) and passes Glide's results to an
 * optional ImageLoadListener. getImageWithOptions and loadIntoNotification build their own bitmap
 * requests. The only shared state is the ViewTarget tag id that setViewTargetTag sets inside
 * Glide.
 */
package com.welbevia.utilities

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.preference.PreferenceManager
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.NotificationTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.welbevia.utilities.image.transformations.BaseTransformation
import com.welbevia.welbevia.ucshared.AnimationIds
import models.upload.PhotoCdnModel

/**
 * Provide convenience method for loading images from the web.
 */


object PhotoUtils {


    /**
     * Each constant holds one transformation instance, and every request that picks that scale
     * type reuses it.
     */
    enum class ScaleType(val transform : BitmapTransformation) {
        CENTER_CROP(CenterCrop()),
        FIT_CENTER(FitCenter())
    }

    /**
     * The value is the size multiplier that getImageWithOptions passes to thumbnail(); getPhotoUrl
     * only checks whether the size is FULL.
     */
    enum class PictureSize(val value : Float) {
        THUMBNAIL(0.1f),
        FULL(1.0f),
        ONE_THIRD(0.3f)
    }

    /**
     * getDefaultOptions maps ALL to Glide's DiskCacheStrategy.ALL and DEFAULT to
     * DiskCacheStrategy.NONE, so the default stores nothing on disk.
     */
    enum class CacheStrategy {
        DEFAULT,
        ALL
    }

    /**
     * getDefaultOptions maps this to Glide's DecodeFormat; RGB_565 uses 2 bytes per pixel where
     * ARGB_8888 uses 4.
     */
    enum class DecodeFormat {
        ARGB_8888,
        RGB_565
    }


    /**
     * Called from loadWithOptions' Glide listener after Glide reports success or failure for a
     * view load.
     */
    interface ImageLoadListener {
        fun onResourceReady2(resource : Drawable?, dataSource: DataSource?)
        fun onLoadFailed2()
    }

    /**
     * Called from getImageWithOptions' target with the decoded bitmap, or on failure.
     */
    interface ImageLoadCallback {
        fun onResourceReady3(resource: Bitmap)
        fun onLoadFailed3()
    }





    /**
     * Integer cell size: the measured width minus one margin per gap, including both outer edges,
     * split across the columns. For example, width 1000, 3 columns and margin 10 give (1000 - 40)
     * / 3 = 320. Zero columns throws ArithmeticException, and a width of 0 before measuring gives
     * a negative result.
     */
    @JvmStatic
    fun getAlbumHeight(recyclerView: RecyclerView, columns: Int, margin: Int): Int {
        return (recyclerView.measuredWidth - (columns + 1) * margin) / columns
    }

    /**
     * Same formula as getAlbumHeight; the division truncates, so width 1000, 4 columns and margin
     * 8 give 968 / 4 = 242.
     */
    @JvmStatic
    fun getPhotoHeight(recyclerView: RecyclerView, columns: Int, marginWidth: Int): Int {
        return (recyclerView.measuredWidth - (columns + 1) * marginWidth) / columns
    }


    @JvmStatic
    @JvmOverloads
    fun getPhotoUrl(context: Context?, photoCdn: PhotoCdnModel?, size : PictureSize = PictureSize.THUMBNAIL): String? {

        // Returns null rather than a URL when there is no context, no model or an empty s3Path.
        if (context == null || photoCdn == null || TextUtils.isEmpty(photoCdn.s3Path)) {
            return null
        }

        // The preference is read on every call, so changing "low_res_images" affects the next URL
        // built without any restart.
        val networkType = NetworkUtils.getNetworkType(context)
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val useLowRes = preferences.getBoolean("low_res_images", false)

        // Only FULL asks for sizeFull; THUMBNAIL and ONE_THIRD both fall to the sizeThumb branch.
        if (size == PictureSize.FULL) {
            // The low-res preference is checked first and wins over any network type; after that
            // WIFI or GGGG gives resHigh, GGG gives resMedium and any other type gives resLow.
            return when {
                useLowRes -> photoCdn.buildUrl(PhotoCdnModel.sizeFull, PhotoCdnModel.resLow)
                networkType == NetworkType2.WIFI || networkType == NetworkType2.GGGG -> photoCdn.buildUrl(PhotoCdnModel.sizeFull, PhotoCdnModel.resHigh)
                networkType == NetworkType2.GGG -> photoCdn.buildUrl(PhotoCdnModel.sizeFull, PhotoCdnModel.resMedium)
                else -> photoCdn.buildUrl(PhotoCdnModel.sizeFull, PhotoCdnModel.resLow)
            }
        } else {
            return when {
                useLowRes -> photoCdn.buildUrl(PhotoCdnModel.sizeThumb, PhotoCdnModel.resLow)
                networkType == NetworkType2.WIFI || networkType == NetworkType2.GGGG -> photoCdn.buildUrl(PhotoCdnModel.sizeThumb, PhotoCdnModel.resHigh)
                networkType == NetworkType2.GGG -> photoCdn.buildUrl(PhotoCdnModel.sizeThumb, PhotoCdnModel.resMedium)
                else -> photoCdn.buildUrl(PhotoCdnModel.sizeThumb, PhotoCdnModel.resLow)
            }
        }
    }


    @JvmStatic
    fun getPhotoUrl2(context: Context, photoCdn: PhotoCdnModel?, isThumb: Boolean): String {

        // Returns an empty string, not null, for a missing or invalid model, so callers must test
        // for empty.
        if ((photoCdn == null) || (!photoCdn.isValid)) {
            return ""
        }

        val networkType = NetworkUtils.getNetworkType(context)

        // Either branch builds a low-resolution URL; isThumb only chooses between thumbnail and
        // full size.
        return (if (networkType.value > 2) {
            photoCdn.buildUrl(
                    if (isThumb) PhotoCdnModel.sizeThumb else PhotoCdnModel.sizeFull,
                    PhotoCdnModel.resLow
            )
        } else {
            photoCdn.buildUrl(
                    if (isThumb) PhotoCdnModel.sizeThumb else PhotoCdnModel.sizeFull,
                    PhotoCdnModel.resLow
            )
        })

    }

    @JvmStatic
    fun loadCenterCrop(context: Context?, imageView: ImageView, url: String?) {

        // The request is made with Glide.with(imageView), so it follows the lifecycle of the
        // screen that holds the view.
        loadWithOptions(imageView, url, pictureSize = PictureSize.ONE_THIRD, scaleTransformation = ScaleType.CENTER_CROP)
    }

    @JvmStatic
    fun loadCenterCropWithPlaceHolder(context: Context?, imageView: ImageView, url: String?, placeholderId: Int) {

        // The placeholder comes from the view's own context; because a placeholder is present,
        // getDefaultRequest adds no cross-fade.
        loadWithOptions(imageView, url, placeholder = ContextCompat.getDrawable(imageView.context, placeholderId),
                scaleTransformation = ScaleType.CENTER_CROP)
    }

    @JvmStatic
    fun loadFitCenter(context: Context?, imageView: ImageView, url: String?) {

        loadWithOptions(imageView, url, pictureSize = PictureSize.ONE_THIRD, scaleTransformation = ScaleType.CENTER_CROP)
    }

    @JvmStatic
    fun loadFitCenterWithAnimation(context: Context?, imageView: ImageView, url: String) {

        // A given animation id replaces the default cross-fade in getDefaultRequest.
        loadWithOptions(imageView, url, animationId = AnimationIds.zoom_in, scaleTransformation = ScaleType.FIT_CENTER)
    }

    @JvmStatic
    fun loadFitCenterWithCache(context: Context?, imageView: ImageView, url: String?) {

        // The only view helper that asks for CacheStrategy.ALL; the others load with disk caching
        // off.
        loadWithOptions(imageView, url, scaleTransformation = ScaleType.FIT_CENTER, diskCacheStrategy = CacheStrategy.ALL)
    }

    @JvmStatic
    fun loadFitCenterWithPlaceHolder(context: Context?, imageView: ImageView, url: String, placeholderId: Int) {

        loadWithOptions(imageView, url, placeholder = ContextCompat.getDrawable(imageView.context, placeholderId), scaleTransformation = ScaleType.FIT_CENTER)
    }

    /**
     * Glide keeps this id statically for all view targets, so it affects every later load into a
     * view, not just one request.
     */
    @JvmStatic
    fun setViewTargetTag(@IdRes id: Int) {
        ViewTarget.setTagId(id)
    }



    @JvmStatic
    @JvmOverloads
    fun loadWithOptions(
            imageView: ImageView,
            url: String?,
            decodeFormat: DecodeFormat = DecodeFormat.ARGB_8888,
            pictureSize: PictureSize = PictureSize.FULL,
            placeholder: Drawable? = null,
            animationId: Int? = null,
            scaleTransformation: ScaleType? = ScaleType.FIT_CENTER,
            customTransformations: List<BaseTransformation> = ArrayList(),
            diskCacheStrategy: CacheStrategy = CacheStrategy.DEFAULT,
            listener: ImageLoadListener? = null
    ) {

        // hasPlaceholder is derived here so that getDefaultRequest can skip the cross-fade
        // whenever a placeholder is shown.
        getDefaultRequest(Glide.with(imageView), url, pictureSize, animationId, placeholder != null)
            .apply(getDefaultOptions(placeholder, decodeFormat, scaleTransformation, customTransformations, diskCacheStrategy))
            .listener(object : RequestListener<Drawable> {

                // Forwards the failure without the exception; with a null listener nothing is
                // reported.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

                    listener?.onLoadFailed2()
                    // Returning false lets Glide carry on with its own handling, such as setting
                    // the error drawable on the view.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

                    listener?.onResourceReady2(resource, dataSource)
                    // Returning false lets Glide still place the drawable into the view after the
                    // listener has seen it.
                    return false
                }
            })
            .into(imageView)
    }

    @JvmStatic
    fun getImageWithOptions(
            context: Context,
            url: String,
            decodeFormat: DecodeFormat = DecodeFormat.ARGB_8888,
            pictureSize: PictureSize = PictureSize.FULL,
            placeholder: Drawable? = null,
            errorImage: Drawable? = null,
            animationId: Int? = null,
            scaleTransformation: ScaleType? = ScaleType.FIT_CENTER,
            customTransformations: List<BaseTransformation>? = ArrayList(),
            diskCacheStrategy: CacheStrategy = CacheStrategy.DEFAULT,
            callback: ImageLoadCallback? = null
    ) {

        Glide.with(context)
                .asBitmap()
                .load(url).let {
                    // With no animation id the builder is returned unchanged; unlike
                    // getDefaultRequest, no cross-fade is added.
                    animationId?.let { id -> it.transition(GenericTransitionOptions.with(id))} ?: it
                }
                .thumbnail(pictureSize.value)
                .apply(
                        getDefaultOptions(placeholder, decodeFormat, scaleTransformation, customTransformations, diskCacheStrategy)
                                .fallback(errorImage)
                )
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition : Transition<in Bitmap>?) {
                        callback?.onResourceReady3(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback?.onLoadFailed3()
                    }
                })

    }

    @JvmStatic
    fun loadIntoNotification(
            context: Context,
            viewId: Int,
            remoteViews: RemoteViews,
            notification: Notification,
            notificationId: Int,
            url: String,
            placeholder: Drawable? = null,
            fallback: Drawable? = null,
            transformations: List<BaseTransformation>? = ArrayList()
    ) {

        // The target writes the bitmap into viewId inside remoteViews and updates the notification
        // posted under notificationId.
        val notificationTarget = NotificationTarget (context, viewId, remoteViews, notification, notificationId)

        // The application context keeps the request from being tied to an activity's lifecycle.
        Glide.with(context.applicationContext)
                .asBitmap()
                .load(url)
                .apply(
                        run {
                            // These options are built here instead of by getDefaultOptions, so no
                            // scale type, decode format or disk-cache override is applied.
                            var requestOptions = RequestOptions()
                            placeholder?.let {
                                requestOptions = requestOptions.placeholder(it)
                            }
                            fallback?.let {
                                requestOptions = requestOptions.fallback(it)
                            }
                            transformations?.let {
                                // An empty list is skipped so that transform is never called with
                                // no arguments.
                                if (!it.isEmpty()) {
                                    requestOptions = requestOptions.transform(*it.toTypedArray())
                                }
                            }
                            requestOptions
                        }
                )
                .into(notificationTarget)
    }

    /**
     * The transition is chosen in this order: an animation id if given, otherwise a cross-fade
     * only when there is no placeholder. For example, a placeholder and no animation id give no
     * transition, so the image replaces the placeholder at once.
     */
    private fun getDefaultRequest(requestManager: RequestManager, url: String?, pictureSize: PictureSize = PictureSize.FULL, animationId: Int? = null, hasPlaceholder: Boolean = false): RequestBuilder<Drawable> =
            requestManager
                    .load(url)
                    .let { it: RequestBuilder<Drawable> ->
                        animationId?.let {
                            animationId -> it.transition(GenericTransitionOptions.with(animationId))
                        } ?: if (!hasPlaceholder) it.transition(DrawableTransitionOptions.withCrossFade()) else it
                    }


    /**
     * Each also block changes the same new RequestOptions, so the object returned carries the
     * placeholder, transformations, cache strategy and format together.
     */
    private fun getDefaultOptions(
            placeholder: Drawable? = null,
            decodeFormat: DecodeFormat = DecodeFormat.ARGB_8888,
            scaleTransformation: ScaleType? = ScaleType.FIT_CENTER,
            customTransformations: List<BaseTransformation>? = ArrayList(),
            diskCacheStrategy: CacheStrategy = CacheStrategy.DEFAULT
    ): RequestOptions =
            RequestOptions()
                    .also { it:RequestOptions ->
                        placeholder?.let { placeholder ->
                            it.placeholder(placeholder)
                        }
                    }
                    .also { it ->
                        var transformations = ArrayList<BitmapTransformation>()
                        // The scale transformation goes into the list first, so the custom
                        // transformations are applied to the already cropped or fitted bitmap.
                        scaleTransformation?.let{transformations.add(it.transform)}
                        // addAll into a BitmapTransformation list compiles only because
                        // BaseTransformation is a subtype of BitmapTransformation.
                        customTransformations?.let{transformations.addAll(it)}
                        // With no scale type and no custom transformations, transform is not
                        // called at all.
                        if (!transformations.isEmpty())
                            it.transform(*transformations.toTypedArray())
                    }
                    .also {it ->
                        it.diskCacheStrategy(
                                when (diskCacheStrategy) {
                                    // Any value other than ALL, which today is only DEFAULT, turns
                                    // disk caching off.
                                    CacheStrategy.ALL -> DiskCacheStrategy.ALL
                                    else -> DiskCacheStrategy.NONE
                                }

                        )
                    }
                    .also {it ->
                        it.format(
                                when (decodeFormat) {
                                    DecodeFormat.ARGB_8888 -> com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888
                                    DecodeFormat.RGB_565 -> com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565
                                }
                        )
                    }
}
