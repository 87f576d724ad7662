/*
 * Supplies the application's LoggerPlugin from the UcReactApplication singleton, serving as a lazy
 * property initializer for OptimizedImageView.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview

import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication

object LoggerProvider : Function0<LoggerPlugin> {
  override fun invoke(): LoggerPlugin = UcReactApplication.getInstance().loggerPlugin
}
