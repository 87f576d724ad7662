/*
 * Downloads a URL as raw bytes through the Kryonet downloader and relays the outcome to a plugin
 * callback. The six-argument download logs the start and hands a non-null URL to Kryonet, along
 * with a listener from getResourceDownloadListener that later delivers either the bytes or the
 * Volley error.
 */
package com.braderia.orion.plugins.impl

import android.content.Context
import com.android.volley.VolleyError
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.DownloadPlugin
import com.welbevia.reactnative.utils.ReactLogger
import com.braderia.kryonet.Kryonet
import com.braderia.kryonet.downloader.DownloadListener

object DownloadPluginImpl : DownloadPlugin() {

	override fun download(
		url: String?,
		fileType: String,
	) {
	}


	override fun download(
		url: String?,
		fileType: String,
		fileName: String,
		context: Context,
		iPluginCapabilityListener: PluginCallback<Any, Any>
	) {
		ReactLogger.log("kryo","Download Started $url")
		// A null URL starts nothing, and the callback is never invoked.
		url?.let {
			Kryonet.getInstance().download(it, getResourceDownloadListener(iPluginCapabilityListener, context, fileName))
		}
	}

	private fun getResourceDownloadListener(iPluginCapabilityListener: PluginCallback<Any, Any>, context: Context, fileName: String): DownloadListener {
		return object : DownloadListener {
			/**
			 * Only the body bytes reach the callback; the response headers are just logged.
			 */
			override fun onDownloaded(responseHeaders: Map<String, String>, byteArray: ByteArray) {
				ReactLogger.log("kryo", "Download Success $responseHeaders")
				iPluginCapabilityListener.success(byteArray)
			}

			override fun onErrorResponse(e: VolleyError?) {
				ReactLogger.log("kryo","Download error $e")
				iPluginCapabilityListener.error(e!!)
				e.printStackTrace()
			}

		}
	}
}
