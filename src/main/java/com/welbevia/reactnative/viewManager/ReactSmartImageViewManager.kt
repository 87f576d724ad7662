/*
 * Exposes a native smart image view to React Native as "SmartImageViewComponent", turning each JS
 * prop into a setter call on a SmartImageViewManager instance. Each @ReactProp method converts its
 * raw value into a typed one before handing it over. Map props become a drawable looked up through
 * the resource plugin or a PictureObject parsed with Gson, and string props become an Android
 * scale type, a loading strategy or an ImageVisibility constant. Direct events are registered
 * under the names ImageViewEventEmitter reports.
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
import com.welbevia.reactnative.core.nativeComponents.imageview.SmartImageViewManager
import com.welbevia.reactnative.core.nativeComponents.imageview.emitter.ImageViewEventEmitter
import com.welbevia.reactnative.core.nativeComponents.imageview.models.ImageVisibility
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import com.welbevia.reactnative.core.imageview.utils.ImageLoadingStrategy
import com.welbevia.reactnative.core.imageview.utils.ScaleTypeMode as ImageScaleType
import com.welbevia.reactnative.utils.JsonConverter

class ReactSmartImageViewManager : SimpleViewManager<SmartImageViewManager>() {

  /**
   * Looked up from the application singleton on first use rather than at construction, then shared
   * by the local-source and placeholder lookups.
   */
  private val resourcePlugin: ResourcePlugin by lazy {
    UcReactApplication.getInstance().resourcePlugin
  }

  override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
    val builder = MapBuilder.builder<String, Any>()

    // Each event name is its own registrationName, so an event named X reaches the JS handler prop
    // also named X.
    ImageViewEventEmitter.getEventNames().forEach {
      builder.put(it, MapBuilder.of("registrationName", it))
    }

    return builder.build()
  }

  override fun getName(): String = "SmartImageViewComponent"

  override fun createViewInstance(context: ThemedReactContext): SmartImageViewManager {
    return SmartImageViewManager(context)
  }

  @ReactProp(name = "localSrc")
  fun setLocalImageSource(view: SmartImageViewManager, localSrc: ReadableMap) {
    // The resource name is passed along with the drawable, which can be null when the plugin finds
    // no match.
    val resourceName = JsonConverter.toBodyJson(localSrc).optString("image_name")
    view.setLocalImageDrawable(resourcePlugin.getDrawable(resourceName), resourceName)
  }

  @ReactProp(name = "itemId")
  fun setWidgetId(view: SmartImageViewManager, widgetId: String) {
    view.setWidgetId(widgetId)
  }

  @ReactProp(name = "trackImageLoading")
  fun setTrackImageLoading(view: SmartImageViewManager, trackImageLoading: Boolean) {
    view.setTrackImageLoading(trackImageLoading)
  }

  @ReactProp(name = "pageName")
  fun setPageName(view: SmartImageViewManager, pageName: String) {
    view.setPageName(pageName)
  }

  @ReactProp(name = "scaleType")
  fun setScaleType(view: SmartImageViewManager, scaleType: String) {
    // Any string that matches none of the four ScaleTypeMode values falls back to FIT_CENTER, the
    // same result as asking for FIT_CENTER explicitly.
    view.setImageScaleType(
      when (scaleType) {
        ImageScaleType.FIT_CENTER.value -> ImageView.ScaleType.FIT_CENTER
        ImageScaleType.CENTER_CROP.value -> ImageView.ScaleType.CENTER_CROP
        ImageScaleType.CENTER_INSIDE.value -> ImageView.ScaleType.CENTER_INSIDE
        ImageScaleType.FIT_XY.value -> ImageView.ScaleType.FIT_XY
        else -> ImageView.ScaleType.FIT_CENTER
      }
    )
  }

  @ReactProp(name = "remoteSrc")
  fun setRemoteImageSource(view: SmartImageViewManager, remoteSrc: ReadableMap) {
    // The map goes through JSON text so Gson can bind it by field name; fields absent from the map
    // keep Gson's defaults in PictureObject.
    val json = JsonConverter.toBodyJson(remoteSrc)
    val gsonObject = Gson()
    val pictureObject = gsonObject.fromJson(json.toString(), PictureObject::class.java)

    view.setRemoteImageSource(pictureObject)
  }

  @ReactProp(name = "remoteSrcExternal")
  fun setRemoteImageSourceExternal(view: SmartImageViewManager, remoteSrc: ReadableMap) {
    // Parsed and applied exactly like remoteSrc, through the same view setter.
    val json = JsonConverter.toBodyJson(remoteSrc)
    val gsonObject = Gson()
    val pictureObject = gsonObject.fromJson(json.toString(), PictureObject::class.java)

    view.setRemoteImageSource(pictureObject)
  }

  @ReactProp(name = "placeholderImage")
  fun setPlaceholderImage(view: SmartImageViewManager, placeHolderName: String) {
    // `also` returns its non-null receiver, so the chain stops at the first lookup that finds a
    // drawable. It tries the name as given, then "uc_" plus the name with hyphens turned into
    // underscores ("empty-state" becomes "uc_empty_state"), and otherwise uses the view's default
    // placeholder.
    resourcePlugin.getDrawable(placeHolderName)?.also {
      view.setPlaceHolderDrawable(it)
    } ?: resourcePlugin.getDrawable("uc_${placeHolderName.replace("-", "_")}")?.also {
      view.setPlaceHolderDrawable(it)
    } ?: view.setDefaultPlaceholder()
  }

  @ReactProp(name = "loadingStrategy")
  fun setImageLoadingStrategy(view: SmartImageViewManager, loadingStrategy: String) {
    // Only an exact match of LOCAL's value selects LOCAL; any other string, including an empty
    // one, selects REMOTE.
    view.setImageLoadingStrategy(
      when (loadingStrategy) {
        ImageLoadingStrategy.LOCAL.value -> ImageLoadingStrategy.LOCAL
        ImageLoadingStrategy.REMOTE.value -> ImageLoadingStrategy.REMOTE
        else -> ImageLoadingStrategy.REMOTE
      }
    )
  }

  @ReactProp(name = "imageVisibilityState")
  fun setImageVisibilityState(view: SmartImageViewManager, imageVisibilityState: String?) {
    // A null prop leaves visibility unchanged. A non-null string must exactly match an
    // ImageVisibility constant name, or valueOf throws IllegalArgumentException.
    imageVisibilityState?.let { view.setImageVisibility(ImageVisibility.valueOf(it)) }
  }
}
