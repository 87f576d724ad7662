/*
 * Callback for a request's outcome by identifier: a possibly null response string on success, or a
 * status code and a possibly null message on failure.
 */
package com.welbevia.postman

interface ResponseListener {
    fun onSuccess(identifier: String, responseStr: String?)
    fun onFailure(identifier: String, statusCode: Int, errorMessage: String?)
}
