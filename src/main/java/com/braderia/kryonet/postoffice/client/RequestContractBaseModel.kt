package com.braderia.kryonet.postoffice.client

/**
 * Describes one endpoint: its identifier, request mode, URL, HTTP method and response class.
 */
abstract class RequestContractBaseModel<T> {
    abstract val identifier: String  //requestIdentifier
    abstract val requestType: RequestMode
    abstract val url: String
    abstract val method: HttpMethod
    abstract val responseClass: Class<T>
}
