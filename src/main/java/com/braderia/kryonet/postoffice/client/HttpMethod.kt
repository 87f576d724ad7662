/*
 * Enumerates the three HTTP verbs: GET, PUT and POST.
 */
package com.braderia.kryonet.postoffice.client

enum class HttpMethod {
    GET, PUT, POST,
}
