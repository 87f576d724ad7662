/*
 * Translates the postman layer's enums and error values to and from Volley's.
 */
package com.braderia.kryonet.postman.volley

import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.braderia.kryonet.postman.Priority
import com.braderia.kryonet.postman.RequestMethod

/**
 * The HTTP status of an attached response takes precedence. Only without one is the error class
 * mapped: a TimeoutError with no response gives 1002, and a null error gives 500 through the else
 * branch.
 */
internal fun errorCode(error: VolleyError?): Int {
    val networkResponse = error?.networkResponse
    return if (networkResponse != null) {
        networkResponse.statusCode
    } else when (error) {
        is AuthFailureError -> 401
        is ParseError -> 1004
        is NetworkError -> 1001
        is TimeoutError -> 1002
        is ServerError -> 500
        else -> 500
    }
}

/**
 * Returns the ordinal of the matching Volley priority rather than the enum itself, and reads the
 * argument rather than the receiver.
 */
fun Priority.toVolleyPriority(priority: Priority): Int {
    return when (priority) {
        Priority.LOW -> Request.Priority.LOW
        Priority.NORMAL -> Request.Priority.NORMAL
        Priority.HIGH -> Request.Priority.HIGH
        Priority.IMMEDIATE -> Request.Priority.IMMEDIATE
    }.ordinal
}

/**
 * The when is exhaustive, so adding a RequestMethod value requires a new branch mapping it to a
 * Request.Method constant.
 */
fun RequestMethod.toVolleyRequestMethod(requestMethod: RequestMethod): Int {
    return when (requestMethod) {
        RequestMethod.GET -> {
            Request.Method.GET
        }
        RequestMethod.PUT -> {
            Request.Method.PUT
        }
        RequestMethod.POST -> {
            Request.Method.POST
        }
    }
}
