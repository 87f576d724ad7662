/*
 * Selects which Volley call PostmanClient makes: synchronous, asynchronous, or multipart with a
 * file.
 */
package com.welbevia.postman

enum class RequestType {
    SYNCHRONOUS, ASYNCHRONOUS, MULTI_PART
}
