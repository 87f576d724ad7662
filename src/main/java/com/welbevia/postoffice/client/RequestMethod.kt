/*
 * HTTP methods a request can use; POST and PUT require a body.
 */
package com.welbevia.postoffice.client

enum class RequestMethod {
    GET,
    PUT,
    POST
}
