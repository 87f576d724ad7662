/*
 * Observer told when each request sent through PostOfficeClient starts, succeeds or fails.
 */
package com.braderia.kryonet.postoffice.client

interface RequestWatcher {
    fun <T> onRequestStarted(request: ApiRequest<T>)
    fun <T> onRequestSucceeded(request: ApiRequest<T>, response: String?)
    fun <T> onRequestFailed(request: ApiRequest<T>, errorMessage: String?, statusCode: Int)
}
