/*
 * Base for error models: subclasses supply the message, detail and retry status codes, while
 * statusCode starts at 0 and retryable at false.
 */
package com.braderia.kryonet.postoffice.client

import org.json.JSONObject

abstract class ResponseErrorModel {
    abstract var errorMessage: String
    abstract var errorDetail: String?
    var statusCode: Int = 0
    abstract val retryStatusCodes: IntArray
    var retryable: Boolean = false
    var errorJson: JSONObject? = null
    var errorType : SlotExpiryErrorType? = null
}
