/*
 * Receives per-file upload progress and its end, as forwarded by PostOfficeClient.
 */
package com.braderia.kryonet.postoffice.client

interface UploadProgressListener {
    fun onProgress(identifier: String, progress: Int)
    fun onComplete(identifier: String)
}
