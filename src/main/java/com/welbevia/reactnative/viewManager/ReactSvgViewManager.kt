/*
 * Registers a React Native view "SvgComponent" that shows bundled vector drawables in an
 * OptimizedImageView. The colour prop goes straight to the view. The name prop is normalised into
 * a resource key with the "_orion" suffix and resolved through the resource plugin. Before the
 * drawable is set, the view is switched to the LOCAL loading strategy. Event types are exported
 * the same way as for the smart image component.
 */
package com.welbevia.reactnative.viewManager

import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.imageview.OptimizedImageView as CachedImageView
import com.welbevia.reactnative.core.nativeComponents.imageview.emitter.ImageViewEventEmitter
import com.welbevia.reactnative.core.imageview.utils.ImageLoadingStrategy

class ReactSvgViewManager : SimpleViewManager<CachedImageView>() {

  companion object {
    private const val REACT_VIEW_COMPONENT = "SvgComponent"
    private const val PROP_SVG_COLOR = "svgColor"
    private const val PROP_SVG_NAME = "svgName"
    private const val DRAWABLE_EXTENSION = ".xml"
    private const val ORION_DRAWABLE_SUFFIX = "_orion"
  }

  /**
   * Fetched from the application singleton the first time a name prop arrives.
   */
  private val resourcePlugin: ResourcePlugin by lazy {
    UcReactApplication.getInstance().resourcePlugin
  }
  override fun getName(): String = REACT_VIEW_COMPONENT

  override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
    val builder = MapBuilder.builder<String, Any>()

    ImageViewEventEmitter.getEventNames().forEach {
      builder.put(it, MapBuilder.of("registrationName", it))
    }

    return builder.build()
  }

  override fun createViewInstance(context: ThemedReactContext): CachedImageView =
    CachedImageView(context)

  @ReactProp(name = PROP_SVG_COLOR)
  fun setSvgColor(view: CachedImageView, svgColor: String) {
    view.setSvgColor(svgColor)
  }

  @ReactProp(name = PROP_SVG_NAME)
  fun setSvgName(view: CachedImageView, svgName: String) {
    // A blank name leaves whatever drawable the view already shows.
    if (svgName.isBlank()) return
    (if (svgName.trim().contains(DRAWABLE_EXTENSION))
      svgName.trim().substringBefore(DRAWABLE_EXTENSION)
    else svgName.trim()).also {
      // The trimmed name is cut before its first ".xml" and suffixed, so " arrow.xml " becomes
      // "arrow_orion". The drawable is applied even when the lookup returns none.
      resourcePlugin.getDrawable(it + ORION_DRAWABLE_SUFFIX).also { drawable ->
        view.setImageLoadingStrategy(ImageLoadingStrategy.LOCAL)
        // The untrimmed prop value is passed as the name, not the resolved resource key.
        view.setLocalImageDrawable(drawable, svgName)
      }
    }
  }
}
