package com.welbevia.postoffice.client

/**
 * Watches every http request that is performed through the postoffice library.
 */
interface RequestWatcher {

    fun <T> onRequestStarted(request: Request2<T>)

    fun <T> onRequestFailed(request: Request2<T>, errorDetails: String?, errorCode: Int)

    /**
     * Also called when execute returns a cached string directly, not only from the network.
     */
    fun <T> onRequestSucceeded(request: Request2<T>, response: String?)
}
