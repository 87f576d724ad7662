package com.braderia.kryonet.postoffice.client

enum class RequestMode {
    /**
     * Synchronous requests.
     */
    SYNCHRONOUS,

    /**
     * Asynchronous requests.
     */
    ASYNCHRONOUS,
    /**
     * Multipart requests, such as image/blob uploads.
     */
    MULTI_PART
}
