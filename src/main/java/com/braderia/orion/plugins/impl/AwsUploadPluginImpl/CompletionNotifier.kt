/*
 * Passes the completion JSON, which may be null, unchanged to the manager's callback listener.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import org.json.JSONObject

class CompletionNotifier(private val manager: UploadManager, private val json: JSONObject?) {
    fun execute() {
        manager.awsUploadCallbackListener.onCompletion(json)
    }
}
