/*
 * Base for a typed API call: carries the request payload and delivery settings, while each
 * subclass's parseResponse turns the response JSON, possibly null, into T.
 */
package com.braderia.kryonet.postoffice.client

import java.io.File
import org.json.JSONObject

abstract class ApiRequest<T> @JvmOverloads constructor(
    val requestContract: RequestContractBaseModel<T>,
    val body: JSONObject?,
    val headers: Map<String, String>,
    val file: File?,
    val shouldCache: Boolean,
    val shouldPurgeCache: Boolean,
    val shouldHandleError: Boolean,
    val requestPriority: RequestPriority,
    val retryPolicy: RetryPolicy
) {
    abstract fun parseResponse(response: JSONObject?): T
}
