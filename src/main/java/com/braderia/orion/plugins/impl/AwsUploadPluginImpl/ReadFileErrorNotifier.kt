/*
 * Reports an unreadable file through onError with a newly built JSON holding a fixed message, the
 * S3 URL and the manager's file type, so the payload is never null.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import org.json.JSONObject

class ReadFileErrorNotifier(private val s3Url: String, private val manager: UploadManager) {
    fun execute() {
        val json = JSONObject().apply {
            put("error", "unable to read file")
            put("s3Url", s3Url)
            put("fileType", manager.fileType)
        }
        manager.awsUploadCallbackListener.onError(json)
    }
}
