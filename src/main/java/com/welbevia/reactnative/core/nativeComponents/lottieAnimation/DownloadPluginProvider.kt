/*
 * Fetches the download plugin from the application's plugin registry and casts it, so a lazy
 * property can be initialised on first use.
 */
package com.welbevia.reactnative.core.nativeComponents.lottieAnimation

import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.type.DownloadPlugin
import com.welbevia.reactnative.core.UcReactApplication

internal object DownloadPluginProvider : () -> DownloadPlugin {
    override fun invoke() =
        UcReactApplication.getInstance().pluginRegistry.getPlugin(PluginType2.DOWNLOAD) as DownloadPlugin
}
