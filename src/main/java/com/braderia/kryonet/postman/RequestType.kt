/*
 * Selects which VolleyHttpRestApiImpl path PostmanClient.execute uses for a request.
 */
package com.braderia.kryonet.postman

enum class RequestType { SYNCHRONOUS, ASYNCHRONOUS, MULTI_PART }
