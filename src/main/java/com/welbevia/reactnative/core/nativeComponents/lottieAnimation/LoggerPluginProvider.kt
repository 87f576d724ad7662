/*
 * Returns the application's logger plugin when invoked, so it can serve as the initializer of a
 * lazy property.
 */
package com.welbevia.reactnative.core.nativeComponents.lottieAnimation

import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication

internal object LoggerPluginProvider : () -> LoggerPlugin {
    override fun invoke() =
        UcReactApplication.getInstance().loggerPlugin
}
