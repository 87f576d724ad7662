/*
 * Abstract endpoint description that the client maps into the postman request type, method, URL
 * and identifier.
 */
package com.welbevia.postoffice.client

abstract class RequestContractBaseModel<T> {
    abstract val method: RequestMethod
    abstract val url: String
    abstract val requestType: RequestType
    abstract val responseClass: Class<T>
    abstract val identifier: String
}
