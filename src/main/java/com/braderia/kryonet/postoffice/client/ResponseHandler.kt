/*
 * Turns raw responses from PostOfficeClient into typed callback calls, delivering success and
 * error per request and callback, and headers without either.
 */
package com.braderia.kryonet.postoffice.client

interface ResponseHandler {
    fun <T> deliverSuccess(
        identifier: String,
        response: String?,
        request: ApiRequest<T>,
        callback: ResponseCallback<T>
    )

    fun <T> deliverError(
        identifier: String,
        statusCode: Int,
        error: String?,
        headers: Map<String, String>?,
        request: ApiRequest<T>,
        callback: ResponseCallback<T>
    )

    fun deliverHeaders(headers: Map<String, String>?)
}
