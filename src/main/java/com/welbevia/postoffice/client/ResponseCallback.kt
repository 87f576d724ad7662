/*
 * Caller callback that receives either the parsed result or an error model.
 */
package com.welbevia.postoffice.client

interface ResponseCallback<T> {

    fun onSuccess(responseModel: T)

    fun onError(errorModel: ResponseErrorModel)
}
