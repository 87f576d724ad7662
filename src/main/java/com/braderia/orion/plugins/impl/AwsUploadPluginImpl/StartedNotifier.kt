/*
 * Forwards the start of an upload to the manager's callback listener, passing the given index.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

class StartedNotifier(private val manager: UploadManager, private val index: Int) {
    fun execute() {
        manager.awsUploadCallbackListener.onStarted(index)
    }
}
