package com.braderia.kryonet.postman

/**
 * Access point to override for listening to http requests
 */
interface ResponseListener {
    fun onSuccess(identifier: String,response: String?)

    fun onHeaders(headers: Map<String, String>?)

    /**
     * The error code is an Int; message and headers may both be null.
     */
    fun onFailure(identifier: String,error:Int, message :String?,headers: Map<String, String>?)
}
