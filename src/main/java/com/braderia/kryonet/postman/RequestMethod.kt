package com.braderia.kryonet.postman

import com.braderia.kryonet.postman.volley.toVolleyRequestMethod

/**
 * Define HTTP requests using [RequestMethod].
 * .e.g.
 *
 *      val request = PostmanRequest.Builder()
 *                          .setRequest(requestType, RequestMethod.GET, url, identifier)
 *                          ...
 *                          .build()
 *
 *   [GET] Retrieve resource(s).
 *   [POST] Create a new resource.
 *   [PUT] Modify a resource.
 *
 */
enum class RequestMethod {
    /**
     * Each constant passes itself to toVolleyRequestMethod to get the Volley method code.
     */
    GET {
        override fun getVolleyRequestMethod(): Int {
            return this.toVolleyRequestMethod(this)
        }
    },
    PUT {
        override fun getVolleyRequestMethod(): Int {
            return this.toVolleyRequestMethod(this)
        }
    },
    POST {
        override fun getVolleyRequestMethod(): Int {
            return this.toVolleyRequestMethod(this)
        }
    };

    /**
     * Abstract, so any new constant must supply its own Volley mapping; only GET, PUT and POST
     * exist.
     */
    abstract fun getVolleyRequestMethod(): Int
}
