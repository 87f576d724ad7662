/*
 * Supplies the application's DeviceInfoPlugin from the UcReactApplication singleton, used as a
 * lazy property initializer by OptimizedImageView.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview

import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.reactnative.core.UcReactApplication

object DeviceInfoProvider : Function0<DeviceInfoPlugin> {
  override fun invoke(): DeviceInfoPlugin = UcReactApplication.getInstance().deviceInfoPlugin
}
