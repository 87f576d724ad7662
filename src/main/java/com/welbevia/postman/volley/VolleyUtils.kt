/*
 * Translates between the library's types and Volley's. Errors become integer status codes, and the
 * library's priority and method enums become Volley's constants.
 */
package com.welbevia.postman.volley

import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.welbevia.postman.RequestMethod
import com.welbevia.postman.RequestPriority
import java.net.HttpURLConnection

// Client-side failures without a server response map to custom codes above 1000
internal fun toStatusCode(error: VolleyError?): Int = when {

     // A real HTTP status always wins, so a ServerError carrying a 503 response returns 503 rather
     // than 500.
     error?.networkResponse?.statusCode != null -> {
        error.networkResponse.statusCode
    }

    error is AuthFailureError -> {
        HttpURLConnection.HTTP_UNAUTHORIZED
    }

    error is ParseError -> {
        1004
    }

    error is NetworkError -> {
        1001
    }

    // Example: a TimeoutError with no network response skips the first branch and yields 1002.
    error is TimeoutError -> {
        1002
    }

    error is ServerError -> {
        HttpURLConnection.HTTP_INTERNAL_ERROR
    }
    else -> {
        HttpURLConnection.HTTP_INTERNAL_ERROR
    }
}

/**
 * Returns the ordinal Int of Volley's priority rather than the enum, and maps the argument rather
 * than the receiver.
 */
internal fun RequestPriority.toVolleyPriority(
    priority: RequestPriority
) = when (priority) {

    RequestPriority.LOW -> {
        Request.Priority.LOW.ordinal
    }

    RequestPriority.NORMAL -> {
        Request.Priority.NORMAL.ordinal
    }

    RequestPriority.HIGH -> {
        Request.Priority.HIGH.ordinal
    }

    RequestPriority.IMMEDIATE -> {
        Request.Priority.IMMEDIATE.ordinal
    }
}

internal fun RequestMethod.toVolleyMethod(requestMethod: RequestMethod) = when (requestMethod) {
    RequestMethod.GET -> Request.Method.GET
    RequestMethod.POST -> Request.Method.POST
    RequestMethod.PUT -> Request.Method.PUT
}
