/*
 * Forwards a progress value, which may be null, unchanged to the listener's onProgressChanged.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

class ProgressNotifier(private val manager: UploadManager, private val progress: Float?) {
    fun execute() {
        manager.awsUploadCallbackListener.onProgressChanged(progress)
    }
}
