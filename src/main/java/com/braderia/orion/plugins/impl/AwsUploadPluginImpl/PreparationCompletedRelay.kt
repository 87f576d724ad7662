/*
 * Tells the manager's callback listener that file preparation has completed, with no payload.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

class PreparationCompletedRelay(private val manager: UploadManager) {
    fun execute() {
        manager.awsUploadCallbackListener.filePreparationCompleted()
    }
}
