/*
 * Contract for anything that takes a ResponseErrorModel when an error is reported.
 */
package com.welbevia.postoffice.client

interface ErrorListener {

    fun onError(errorModel: ResponseErrorModel)
}
