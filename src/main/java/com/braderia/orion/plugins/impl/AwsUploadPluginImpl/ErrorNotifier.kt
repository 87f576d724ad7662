/*
 * Adds the S3 URL and the manager's file type to a caller-supplied error JSON, then reports it
 * through onError.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import org.json.JSONObject

class ErrorNotifier(private val json: JSONObject?, private val s3Url: String, private val manager: UploadManager) {
    fun execute() {
        // A null json skips both puts, and onError then receives null.
        json?.put("s3Url", s3Url)
        json?.put("fileType", manager.fileType)
        manager.awsUploadCallbackListener.onError(json)
    }
}
