/*
 * Supplies the application's ResourcePlugin from the UcReactApplication singleton, used lazily by
 * OptimizedImageView to look up drawables by name.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview

import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.reactnative.core.UcReactApplication

object ResourcePluginProvider : Function0<ResourcePlugin> {
  override fun invoke(): ResourcePlugin = UcReactApplication.getInstance().resourcePlugin
}
