/*
 * Callback that PostmanClient passes only with multipart requests, reporting integer progress and
 * completion per request identifier.
 */
package com.welbevia.postman

interface ProgressListener {
    fun onProgress(identifier: String, value: Int)
    fun onComplete(identifier: String)
}
