/*
 * Receives an error model and the response headers for a request.
 */
package com.braderia.kryonet.postoffice.client

interface ResponseErrorCallback {
    fun onError(error: ResponseErrorModel)
    fun onHeaders(headers: Map<String, String>?)
}
