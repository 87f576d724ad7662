/*
 * Exposes a native image view to React Native as "ImageViewComponent", mapping JS props onto a
 * cached image view. Images can come from a local drawable looked up by name through the resource
 * plugin, or from a remote picture description parsed with Gson into PictureObject. String props
 * for loading strategy and scale type are matched against enum values, and unknown strings fall
 * back to a default. Load-tracking events from ImageViewEventEmitter are registered as direct
 * events whose JS handler name equals the event name.
 */
package com.welbevia.reactnative.viewManager

import android.widget.ImageView
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.gson.Gson
import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.imageview.OptimizedImageView as CachedImageView
import com.welbevia.reactnative.core.nativeComponents.imageview.emitter.ImageViewEventEmitter
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import com.welbevia.reactnative.core.imageview.utils.ImageLoadingStrategy
import com.welbevia.reactnative.core.imageview.utils.ScaleTypeMode as ImageScaleType
import com.welbevia.reactnative.utils.JsonConverter.toBodyJson

class ReactImageViewManager: SimpleViewManager<CachedImageView>() {

    /**
     * Resolved lazily on first use, since the application's resource plugin is only needed when a
     * local source or placeholder is set.
     */
    private val resourcePlugin: ResourcePlugin by lazy {
        UcReactApplication.instance.resourcePlugin
    }

    companion object {
        private const val REACT_VIEW_COMPONENT = "ImageViewComponent"
        private const val PROP_LOCAL_SOURCE = "localSrc"
        private const val PROP_REMOTE_SOURCE = "remoteSrc"
        private const val PROP_REMOTE_SOURCE_EXTERNAL = "remoteSrcExternal"
        private const val PROP_SCALE_TYPE = "scaleType"
        private const val PROP_LOADING_STRATEGY = "loadingStrategy"
        private const val PROP_PLACEHOLDER_IMAGE = "placeholderImage"
        private const val IMAGE_NAME = "image_name"
        private const val PROP_TRACK_IMAGE_LOADING = "trackImageLoading"
        /**
         * JS passes this id as "itemId", but it reaches the view through setWidgetId.
         */
        private const val ITEM_ID = "itemId"
        private const val PROP_PAGE_NAME = "pageName"
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        val builder = MapBuilder.builder<String, Any>()
        ImageViewEventEmitter.getEventNames().forEach { eventName ->
            builder.put(eventName, MapBuilder.of("registrationName", eventName))
        }
        return builder.build()
    }

    override fun getName(): String {
        return REACT_VIEW_COMPONENT
    }

    @ReactProp(name = PROP_LOADING_STRATEGY)
    fun setImageLoadingStrategy(view: CachedImageView, loadingStrategy: String) {
        // Any string matching neither enum value, such as a misspelled one, maps to REMOTE, so
        // remote loading is the default.
        val imageLoadingStrategy = when (loadingStrategy) {
            ImageLoadingStrategy.LOCAL.value -> ImageLoadingStrategy.LOCAL
            ImageLoadingStrategy.REMOTE.value -> ImageLoadingStrategy.REMOTE
            else -> ImageLoadingStrategy.REMOTE
        }
        view.setImageLoadingStrategy(imageLoadingStrategy)
    }

    @ReactProp(name = PROP_LOCAL_SOURCE)
    fun setLocalImageSource(view: CachedImageView, localSrc: ReadableMap) {
        val jsonObject = localSrc.toBodyJson()
        // The image name is read from the "image_name" key of the local source map and passed to
        // the view together with the resolved drawable.
        val localName = jsonObject.optString(IMAGE_NAME)
        val drawable = resourcePlugin.getDrawable(localName)
        view.setLocalImageDrawable(drawable, localName)
    }

    @ReactProp(name = PROP_PAGE_NAME)
    fun setPageName(view: CachedImageView, pageName: String) {
        view.setPageName(pageName)
    }

    @ReactProp(name = PROP_PLACEHOLDER_IMAGE)
    fun setPlaceholderImage(view: CachedImageView, placeholderImage: String) {
        // When the resource plugin finds no drawable for the name, the let block is skipped and
        // the view gets its default placeholder instead.
        val drawable = resourcePlugin.getDrawable(placeholderImage)?.let {
            view.setPlaceHolderDrawable(it)
        }
        drawable?: view.setDefaultPlaceholder()
    }

    @ReactProp(name = PROP_REMOTE_SOURCE)
    fun setRemoteImageSource(view: CachedImageView, remoteSrc: ReadableMap) {
        // The bridge map is converted to JSON text and then deserialized by Gson, so its keys must
        // match PictureObject's field names.
        val picture = Gson().fromJson(remoteSrc.toBodyJson().toString(),
            PictureObject::class.java)
        view.setRemoteImageSource(picture)
    }

    @ReactProp(name = PROP_REMOTE_SOURCE_EXTERNAL)
    fun setRemoteImageSourceExternal(view: CachedImageView, remoteSrc: ReadableMap) {
        // Parsing is identical to remoteSrc, and both props feed the same view setter.
        val picture = Gson().fromJson(remoteSrc.toBodyJson().toString(),
            PictureObject::class.java)
        view.setRemoteImageSource(picture)
    }

    @ReactProp(name = PROP_SCALE_TYPE)
    fun setScaleType(view: CachedImageView, scaleType: String) {
        // Values are compared in order FIT_CENTER, CENTER_CROP, CENTER_INSIDE, FIT_XY, and
        // anything else falls back to FIT_CENTER.
        val imageScaleType: ImageView.ScaleType = if (scaleType == ImageScaleType.FIT_CENTER.value) {
            ImageView.ScaleType.FIT_CENTER
        } else if (scaleType == ImageScaleType.CENTER_CROP.value) {
            ImageView.ScaleType.CENTER_CROP
        } else if (scaleType == ImageScaleType.CENTER_INSIDE.value) {
            ImageView.ScaleType.CENTER_INSIDE
        } else if (scaleType == ImageScaleType.FIT_XY.value) {
            ImageView.ScaleType.FIT_XY
        } else {
            ImageView.ScaleType.FIT_CENTER
        }
        view.setImageScaleType(imageScaleType)
    }

    @ReactProp(name = PROP_TRACK_IMAGE_LOADING)
    fun setTrackImageLoading(view: CachedImageView, isLoadingTrack: Boolean) {
        // Enables or disables load tracking on the view, which is what can trigger the events
        // registered above.
        view.setTrackImageLoading(isLoadingTrack)
    }

    @ReactProp(name = ITEM_ID)
    fun setWidgetId(view: CachedImageView, widgetId: String) {
        view.setWidgetId(widgetId)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): CachedImageView {
        return CachedImageView(reactContext)
    }
}
