package com.welbevia.plugins

import org.json.JSONObject

/**
 * Events of one AWS S3 upload: file preparation, start, progress and its end.
 */
interface AwsUploadCallbackListener {
    fun filePreparationStarted()
    fun filePreparationCompleted()
    fun onStarted(taskSize: Int)
    fun onProgressChanged(percentage: Float?)
    fun onCompletion(response: JSONObject?)
    fun onCancelled()
    fun onError(response: JSONObject?)
}

/** The same listener under the name the upload callers give it. */
typealias CallDataMapper = AwsUploadCallbackListener

/** The same listener under the name the S3 upload manager gives it. */
typealias UploadCallback = AwsUploadCallbackListener
