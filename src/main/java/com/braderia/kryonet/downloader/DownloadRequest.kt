/*
 * Fetches a response body as raw bytes with Volley, keeps its headers from the parse step, and
 * hands both to a DownloadListener, which also receives errors.
 */
package com.braderia.kryonet.downloader

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import java.util.HashMap

class DownloadRequest(post: Int, mUrl: String?, private val listener: DownloadListener,
                      private val params: HashMap<String, String>?) : Request<ByteArray>(post, mUrl, listener) {

    private var responseHeaders: Map<String, String>? = null

    /**
     * Downloaded responses are not cached.
     */
    init {
        setShouldCache(false)
    }

    override fun deliverResponse(response: ByteArray) {
        // If no headers were stored, the listener is not called.
        responseHeaders?.let {
            listener.onDownloaded(it,response)
        }
    }

    override fun getParams(): MutableMap<String, String>? {
        return params
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray>? {
        // Volley parses before it delivers, so deliverResponse reads the headers stored here.
        responseHeaders = response.headers

        return Response.success(response.data,
            HttpHeaderParser.parseCacheHeaders(response))
    }

}
