/*
 * Execution modes; MULTI_PART alone makes the client attach the request file.
 */
package com.welbevia.postoffice.client

enum class RequestType {
    SYNCHRONOUS,
    ASYNCHRONOUS,
    MULTI_PART
}
