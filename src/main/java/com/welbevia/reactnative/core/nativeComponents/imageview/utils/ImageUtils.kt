/*
 * Picks a sized image URL for a picture, hands it to a view that loads by URI, checks whether a
 * view's hosting activity is still alive, and re-runs layout on a view. loadImageInto calls
 * getImageUrl, which clamps the requested width to the screen width, rounds it with roundToBucket,
 * chooses a quality tier from a device-info value, and reports the built URL to ImageMonitoring.
 * Device info, app variant and logger are fetched lazily from the UcReactApplication singleton, so
 * that singleton must be set up before the first URL is requested.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.facebook.react.uimanager.ThemedReactContext
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.imageview.UriLoadable
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import com.welbevia.reactnative.modal.AppVariant
import com.welbevia.reactnative.monitoring.ImageMonitoring

class ImageUtils {

    companion object ImageHelper {

        /**
         * Resolved once, on first access, and reused by every later call through getDeviceInfo.
         */
        private val deviceInfoProvider: Lazy<DeviceInfoPlugin> = lazy { UcReactApplication.getInstance().deviceInfoPlugin }

        private val modalProvider: Lazy<AppVariant> = lazy { UcReactApplication.getInstance().appVariant }

        private val loggerProvider: Lazy<LoggerPlugin> = lazy { UcReactApplication.getInstance().loggerPlugin }

        // Rounds a width up to the nearest supported image size bucket.
        fun roundToBucket(width: Int): Int = when (width) {
            // Zero maps to zero, and anything above 1080 or below zero maps to 1440; for example
            // 300 becomes 320 and 1081 becomes 1440.
            0 -> 0
            in 1..48 -> 48
            in 49..160 -> 160
            in 161..240 -> 240
            in 241..320 -> 320
            in 321..480 -> 480
            in 481..720 -> 720
            in 721..1080 -> 1080
            else -> 1440
        }

        fun getImageUrl(imageData: PictureObject, width: Int, widgetId: String? = null): String? {
            // When not all URLs are present, no sized URL is built and the external URL is
            // returned instead.
            if (imageData.hasAllUrls()) {
                val speed = getDeviceInfo().getCpuCount()
                val webpUrl = getDeviceInfo().getTimeZone()

                // A width larger than the screen is logged and replaced by the screen width; for
                // example width 1200 on a 1080-pixel screen becomes 1080, which then falls into
                // the 1080 bucket.
                val fixedWidth = UcReactApplication.getInstance().application.resources.displayMetrics.widthPixels.let { screenWidth ->
                    if (screenWidth < width) {
                        getLogger().logEvent(ImageHelper, LoggerPluginData().apply {
                            errorType = "IMAGE_WIDTH_INCORRECT"
                            key1 = "Image S3 Path"
                            key3 = "Props"
                            key2 = "Image Width"
                            key1Value = imageData.getRawS3Path()
                            key3Value = imageData.toString()
                            key2Value = width.toString()
                            numKey2Value = screenWidth
                            numKey2 = "Screen Width"
                        })
                        screenWidth
                    } else {
                        width
                    }
                }

                // If the device-info value is null, the high-resolution WebP URL is returned and
                // no metrics are reported.
                return webpUrl?.run {
                    val bucket = roundToBucket(fixedWidth)
                    imageData.buildUrl(bucket,
                            webpUrl,
                            getResolution(speed)).also {
                        reportImageMetrics(url = it,
                                wantedWidth = fixedWidth,
                                bucketSize = bucket,
                                widgetId = widgetId)
                    }
                } ?: imageData.getWebpHighRes()
            } else {

                // Only the PROVIDER variant logs the external URL; CUSTOMER returns it without
                // logging.
                when (getModal()) {
                    AppVariant.PROVIDER ->
                        getLogger().logEvent(ImageHelper, LoggerPluginData().apply {
                            key1 = "S3url"
                            key1Value = imageData.externalUrl
                        })
                    AppVariant.CUSTOMER -> {
                        //NO LOGGING
                    }
                }
                return imageData.externalUrl
            }
        }

        private fun reportImageMetrics(
                url: String,
                wantedWidth: Int,
                bucketSize: Int,
                widgetId: String?,
        ) {
            val density = getDeviceInfo().getScreenDensity()

            ImageMonitoring.instance.report(url, wantedWidth, bucketSize, widgetId, density)
        }

        /**
         * A count of 2 gives low, 3 gives medium, and 4 gives high only on an emulator and medium
         * otherwise; every other value, such as 1 or 8, gives high.
         */
        private fun getResolution(speed: Int): ImageUrlQuality = when (speed) {
            2 -> ImageUrlQuality.LOW_RES
            3 -> ImageUrlQuality.MED_RES
            4 -> if (getDeviceInfo().isEmulator()) ImageUrlQuality.HIGH_RES else ImageUrlQuality.MED_RES
            100 -> ImageUrlQuality.HIGH_RES
            else -> ImageUrlQuality.HIGH_RES
        }

        private fun getDeviceInfo() = deviceInfoProvider.value
        private fun getModal() = modalProvider.value
        private fun getLogger() = loggerProvider.value

        fun isContextAlive(context: Context): Boolean {
            // When no activity can be found, the context counts as not alive.
            return findActivity(context)?.let { !isActivityDead(it) } ?: false
        }

        /**
         * Unwraps at most two base-context levels, and only for a ThemedReactContext; any other
         * non-activity context returns null.
         */
        private fun findActivity(context: Context): Activity? {
            if (context is Activity) {
                return context
            } else if (context is ThemedReactContext) {
                val activityContext = context.getBaseContext()
                if (activityContext is Activity) {
                    return activityContext
                } else if (activityContext is ContextWrapper) {
                    val wrapped = activityContext.getBaseContext()
                    if (wrapped is Activity) {
                        return wrapped
                    }
                }
            }
            return null
        }

        private fun isActivityDead(activity: Activity): Boolean {
            return activity.isDestroyed || activity.isFinishing
        }

        //forcefully measuring and laying out the view with its current dimensions.
        fun measureAndLayout(view: View) {
            // Measures with EXACTLY specs built from the view's previous measured size, so the
            // view keeps that size; layout then reapplies its current bounds.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.measuredHeight, View.MeasureSpec.EXACTLY)
            )
            view.layout(view.left, view.top, view.right, view.bottom)
        }

        fun loadImageInto(
                imageData: PictureObject,
                imageView: UriLoadable,
                width: Int,
                listener: PhotoUtils.LoadCallback?,
                widgetId: String? = null
        ) {
            // When no URL results, setUri is not called and the listener is never notified.
            getImageUrl(imageData, width, widgetId)?.let {
                imageView.setUri(it, listener)
            }
        }
    }
}
