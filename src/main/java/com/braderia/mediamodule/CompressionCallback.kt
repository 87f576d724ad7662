/*
 * Bridges the video compressor's listener to a suspended coroutine: each outcome (success, failure
 * or cancel) resumes the waiting continuation with a JSONObject whose "success" flag carries the
 * result, while start and progress events are ignored.
 */
package com.braderia.mediamodule

import com.braderia.videocompressor.CompressionListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONObject

internal class CompressionCallback(private val continuation: Continuation<JSONObject>) :
    CompressionListener {
    override fun onStart() {
    }

    override fun onSuccess() {
        continuation.resume(JSONObject().apply {
            put("success", true)
        })
    }

    override fun onFailure(failureMessage: String) {
        continuation.resume(JSONObject().apply {
            put("success", false)
            put("failureMessage", failureMessage)
        })
    }

    override fun onProgress(progress: Float) {}

    /**
     * Cancellation yields {"success": false} with no failureMessage key.
     */
    override fun onCancelled() {
        continuation.resume(JSONObject().apply {
            put("success", false)
        })
    }
}
