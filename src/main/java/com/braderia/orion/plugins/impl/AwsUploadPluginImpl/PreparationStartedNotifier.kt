/*
 * Tells the manager's callback listener that file preparation has started, with no payload.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

class PreparationStartedNotifier(private val manager: UploadManager) {
    fun execute() {
        manager.awsUploadCallbackListener.filePreparationStarted()
    }
}
