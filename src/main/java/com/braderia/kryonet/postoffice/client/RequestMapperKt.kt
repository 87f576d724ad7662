/*
 * Maps the client's request settings onto Postman's equivalents, one constant to one constant, so
 * PostOfficeClient can build a PostmanRequest.
 */
package com.braderia.kryonet.postoffice.client

import com.braderia.kryonet.postman.HttpRetryPolicy
import com.braderia.kryonet.postman.Priority
import com.braderia.kryonet.postman.RequestMethod
import com.braderia.kryonet.postman.RequestType

fun toPostmanMethod(requestMethod: HttpMethod): RequestMethod {
    // Each when is exhaustive over its enum, so adding a constant fails compilation until a
    // mapping is added here.
    return when (requestMethod) {
        HttpMethod.GET -> RequestMethod.GET
        HttpMethod.POST -> RequestMethod.POST
        HttpMethod.PUT -> RequestMethod.PUT
    }
}

fun toPostmanPriority(requestPriority: RequestPriority): Priority {
    return when (requestPriority) {
        RequestPriority.LOW -> Priority.LOW
        RequestPriority.NORMAL -> Priority.NORMAL
        RequestPriority.HIGH -> Priority.HIGH
        RequestPriority.IMMEDIATE -> Priority.IMMEDIATE
    }
}

fun toHttpRetryPolicy(retryPolicy: RetryPolicy): HttpRetryPolicy {
    // maxRetries is passed first and timeoutMs second, which gives 1 and 20000 with the defaults.
    return HttpRetryPolicy(retryPolicy.maxRetries, retryPolicy.timeoutMs)
}

fun toPostmanRequestType(typeOfRequest: RequestMode): RequestType {
    return when (typeOfRequest) {
        RequestMode.SYNCHRONOUS -> RequestType.SYNCHRONOUS
        RequestMode.ASYNCHRONOUS -> RequestType.ASYNCHRONOUS
        RequestMode.MULTI_PART -> RequestType.MULTI_PART
    }
}
