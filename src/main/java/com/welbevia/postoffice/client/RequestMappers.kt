/*
 * Extension functions that translate this package's enums and retry policy into their postman
 * library counterparts, used by PostOfficeClient when building each request.
 */
package com.welbevia.postoffice.client

import com.welbevia.postman.HttpRetryPolicy

fun RequestMethod.toPostmanMethod(): com.welbevia.postman.RequestMethod {
    // The when covers every constant, so adding one to RequestMethod stops compilation until it is
    // mapped here.
    return when(this) {
        RequestMethod.GET -> com.welbevia.postman.RequestMethod.GET
        RequestMethod.POST -> com.welbevia.postman.RequestMethod.POST
        RequestMethod.PUT -> com.welbevia.postman.RequestMethod.PUT
    }
}

fun RequestPriority.toPostmanPriority(): com.welbevia.postman.RequestPriority {
    return when(this) {
        RequestPriority.LOW -> com.welbevia.postman.RequestPriority.LOW
        RequestPriority.NORMAL -> com.welbevia.postman.RequestPriority.NORMAL
        RequestPriority.HIGH -> com.welbevia.postman.RequestPriority.HIGH
        RequestPriority.IMMEDIATE -> com.welbevia.postman.RequestPriority.IMMEDIATE
    }
}

fun RetryPolicy.toHttpRetryPolicy(): HttpRetryPolicy {
    // Passes retryCount then timeoutMs by position; the default RetryPolicy gives
    // HttpRetryPolicy(0, 20000).
    return HttpRetryPolicy(this.retryCount, this.timeoutMs)
}

fun RequestType.toPostmanRequestType(): com.welbevia.postman.RequestType {
    // MULTI_PART also decides, in the client, whether the request file is attached.
    return when(this) {
        RequestType.SYNCHRONOUS -> com.welbevia.postman.RequestType.SYNCHRONOUS
        RequestType.ASYNCHRONOUS -> com.welbevia.postman.RequestType.ASYNCHRONOUS
        RequestType.MULTI_PART -> com.welbevia.postman.RequestType.MULTI_PART
    }
}
