/*
 * Supplies the application's ImageTrackerPlugin from the UcReactApplication singleton, resolved
 * lazily on first use by OptimizedImageView.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview

import com.welbevia.plugins.type.trackerImpl.ImageTrackerPlugin
import com.welbevia.reactnative.core.UcReactApplication

object ImageTrackerProvider : Function0<ImageTrackerPlugin> {
  override fun invoke(): ImageTrackerPlugin = UcReactApplication.getInstance().imageTrackerPlugin
}
