package com.welbevia.reactnative.core.nativeComponents.lottieAnimation

import com.welbevia.plugins.PluginType
import com.welbevia.plugins.type.DownloadPlugin
import com.welbevia.reactnative.core.ReactCoreApplication

/**
 * Resolved lazily on first download. Throws if the registry holds another type.
 */
internal object DownloadPluginProvider : () -> DownloadPlugin {
    override fun invoke() =
        ReactCoreApplication.getInstance().getPluginRegistry().get(PluginType.DOWNLOAD) as DownloadPlugin
}
