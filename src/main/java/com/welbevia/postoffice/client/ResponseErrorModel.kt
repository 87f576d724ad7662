/*
 * Base error description; subclasses supply the message and detail, while code 0, not retryable,
 * and no type or JSON are the defaults.
 */
package com.welbevia.postoffice.client

import org.json.JSONObject

abstract class ResponseErrorModel {
    abstract var message: String
    abstract var detail: String?
    var errorJson: JSONObject? = null
    var errorCode: Int = 0
    var retryable: Boolean = false
    var errorType: ErrorType? = null
}
