/*
 * Turns raw response text into callback results; PostOfficeClient calls it after telling the
 * RequestWatcher the outcome.
 */
package com.welbevia.postoffice.client

interface ResponseHandler {
    fun<T> handleSuccess(identifier: String, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>)

    fun<T> handleError(identifier: String, errorCode: Int, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>)
}
