/*
 * Loads a picture into an image target while recording load-performance traces keyed by the
 * picture's s3Path. loadPictureInternal works on a background coroutine: if no trace is active for
 * that path, it logs a section load with a URL chosen from pixel density or network class, then
 * marks the trace. It then switches to the main dispatcher to load the picture, and its listener
 * starts or ends the trace depending on where the image came from. loadPictureSized passes no
 * pixel density, so it always takes the network-class branch. toPhotoEntity only delegates the
 * conversion to CodeUtil.
 */
@file:JvmName("PictureLoaderKt")

package com.welbevia.welbevia.core.common.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.core.app_init.wrappers.PerformanceWrapper
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.widgetstore.ImageUriTarget
import com.welbevia.utilities.PhotoUtils
import engine.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun PictureObject?.toPhotoEntity(): PhotoEntity? =
    CodeUtil.pictureObjectToPhotoEntity(this)

@JvmOverloads
fun loadPictureInternal(
    imageData: PictureObject, imageView: ImageUriTarget, page: String,
    widgetId: String?, width: Int = -1, height: Int = -1, pixelDensity: Float = 0f) {
    GlobalScope.launch(Dispatchers.Default) {
        val imageTraceName = imageData.s3Path
        // A null widget id is logged as "NA".
        val widgetIdFinal = widgetId ?: "NA"
        // Logging and marking run only when no trace with this name is active, so a second load of
        // the same path while its trace is open skips them.
        if (!PerformanceWrapper.isTraceActive(imageTraceName)) {
            val netClassNum = RequestManager.getInstance().networkType
            if (pixelDensity > 0f) {
                val qualityNum = ConfigUtil.getInstance().getPerfImageQuality(netClassNum)
                // scale the pixel density by the configured division factor, if one is set
                var densityFactor = ConfigUtil.getInstance().perfImageDensityDivisionFactor
                // Example: pixelDensity 3 with factor 1.5 gives 2. A factor of 0 or less leaves
                // the density unchanged.
                if (densityFactor > 0f) densityFactor = pixelDensity / densityFactor
                else densityFactor = pixelDensity
                val imageUrl = imageData.getTransformedUrl(width, height, densityFactor, qualityNum)
                PerformanceWrapper.logSectionLoad(imageTraceName, widgetIdFinal, page, imageUrl)
            } else {
                // A network class below 100 logs the medium-resolution URL; any other value logs
                // the default URL.
                if (netClassNum < 100)
                    PerformanceWrapper.logSectionLoad(imageTraceName, widgetIdFinal, page, imageData.mediumResUrl)
                else
                    PerformanceWrapper.logSectionLoad(imageTraceName, widgetIdFinal, page, imageData.defaultUrl)
            }
            PerformanceWrapper.markTrace(imageTraceName, imageTraceName)
        }

        // This child coroutine runs whether or not the trace branch above ran, because view
        // loading has to happen on the main thread.
        launch(Dispatchers.Main) {
            AppUtil.loadPictureWithTransform(imageData, imageView, object : PhotoUtils.ImageLoadListener {
                // A failed load ends the trace.
                override fun onLoadFailed2() =
                    PerformanceWrapper.endTrace(imageTraceName)

                override fun onResourceReady2(
                    resource: Drawable?, dataSource: DataSource?) {
                    // A remote fetch starts the trace. Any other data source, or null, ends it.
                    if (dataSource == DataSource.REMOTE)
                        PerformanceWrapper.startTrace(imageTraceName)
                    else
                        PerformanceWrapper.endTrace(imageTraceName)
                }
            }, width, height, pixelDensity)
        }
    }
}

/**
 * Loads the picture at a fixed size, with no pixel density.
 */
fun loadPictureSized(
    imageData: PictureObject, imageView: ImageUriTarget, page: String,
    widgetId: String?, width: Int, height: Int) =
    loadPictureInternal(imageData, imageView, page, widgetId, width, height)
