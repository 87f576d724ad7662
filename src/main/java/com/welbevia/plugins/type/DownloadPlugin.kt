/*
 * Provides two download overloads: one takes a MIME type, a Context and a callback, and the other
 * takes only a nullable URL and a file name.
 */
package com.welbevia.plugins.type

import android.content.Context
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback

abstract class DownloadPlugin : BasePlugin() {
    abstract fun download(downloadUrl: String?, fileName: String, mimeType: String, context: Context, callback: PluginCallback<Any, Any>)
    abstract fun download(downloadUrl: String?, fileName: String)
}
