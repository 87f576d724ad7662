package com.braderia.kryonet.downloader

import com.android.volley.Response

/**
 * Downloads Listener class
 */
interface DownloadListener : Response.ErrorListener {
    /**
     * Callback for when a downloaded file is received.
     * @param responseHeaders Headers of the response.
     * @param data The downloaded bytes received from the server.
     */
    fun onDownloaded(responseHeaders: Map<String, String>,
            data: ByteArray)
}
