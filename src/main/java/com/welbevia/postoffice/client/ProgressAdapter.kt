/*
 * Adapter type that the client passes to the request builder when a progress listener is given.
 */
package com.welbevia.postoffice.client

class ProgressAdapter(progressListener: ProgressListener) : com.welbevia.postman.ProgressListener {
    override fun onProgress(fileName: String, percentage: Int) {
        throw NullPointerException()
    }

    override fun onComplete(fileName: String) {
        throw NullPointerException()
    }
}
