/*
 * The caller's typed receiver for a request's result or error.
 */
package com.braderia.kryonet.postoffice.client

interface ResponseCallback<T> {
    fun onFailure(t: String?)
    fun onSuccess(responseModel: T)
    fun onError(error: ResponseErrorModel)
}
