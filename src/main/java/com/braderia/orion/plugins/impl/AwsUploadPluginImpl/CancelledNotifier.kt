/*
 * Forwards a cancellation to the upload manager's callback listener, with no payload.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

class CancelledNotifier(private val manager: UploadManager) {
    fun execute() {
        manager.awsUploadCallbackListener.onCancelled()
    }
}
