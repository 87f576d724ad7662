/*
 * One request's settings, which PostOfficeClient reads to build the postman request; only the
 * contract is required, and the rest default.
 */
package com.welbevia.postoffice.client

import org.json.JSONObject
import java.io.File

abstract class Request2<T> @JvmOverloads constructor(
        val mRequestContract: RequestContractBaseModel<T>,
        val mBody: JSONObject? = null,
        val mHeaders: Map<String, String> = HashMap(),
        val mFile: File? = null,
        val mShouldCache: Boolean = false,
        val mShouldPurgeCache: Boolean = false,
        val mRequestPriority: RequestPriority = RequestPriority.NORMAL,
        val mRetryPolicy: RetryPolicy = RetryPolicy()) {

    /**
     * Implementations turn the raw, possibly null response text into T and may throw.
     */
    @Throws(Exception::class)
    abstract fun parseResponse(response: String?): T
}
