/*
 * Lists the supported HTTP methods: GET, PUT and POST. Each constant computes volleyRequestMethod
 * by calling toVolleyMethod from the volley package on every read.
 */
package com.welbevia.postman

import com.welbevia.postman.volley.toVolleyMethod

enum class RequestMethod {
    GET {
        override val volleyRequestMethod: Int
            get() = toVolleyMethod(this)
    },
    PUT {
        override val volleyRequestMethod: Int
            get() = toVolleyMethod(this)
    },
    POST {
        override val volleyRequestMethod: Int
            get() = toVolleyMethod(this)
    };

    abstract val volleyRequestMethod: Int
}
