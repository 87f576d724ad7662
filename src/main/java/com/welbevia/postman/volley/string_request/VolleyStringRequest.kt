/*
 * Sends a JSON string request whose success and error results reach one ResponseListener, tagged
 * with identifier, through wrapper listeners. Setup mirrors SyncStringRequest except for retries.
 * These use BackoffRetryPolicy, which grows the timeout by the backoff multiplier on each retry.
 * It also raises the retry limit to 3 when a NetworkError arrives while the retry count is 1.
 */
package com.welbevia.postman.volley.string_request

import com.android.volley.toolbox.StringRequest
import com.welbevia.postman.HttpRetryPolicy
import com.welbevia.postman.RequestMethod
import com.welbevia.postman.RequestPriority
import com.welbevia.postman.ResponseListener
import com.welbevia.postman.volley.ResponseErrorListener
import com.welbevia.postman.volley.StringResponseListener
import org.json.JSONObject

class VolleyStringRequest(
    identifier: String,
    method: RequestMethod,
    headers: Map<String, String>,
    url: String,
    body: JSONObject?,
    shouldCache: Boolean,
    customRetryPolicy: HttpRetryPolicy?,
    val mPriority: RequestPriority?,
    listener: ResponseListener?
) : StringRequest(
    method.volleyRequestMethod,
    url,
    StringResponseListener(identifier, listener),
    ResponseErrorListener(identifier, listener)
) {

    private val BODY_CONTENT_TYPE_JSON = "application/json; charset=utf-8"

    private var mBody = body?.toString()
    private var mHeaders: Map<String, String>? = headers

    init {
        tag = identifier
        setShouldCache(shouldCache)
        cacheKey
        // With the default multiplier of 1, the timeout doubles on each retry, for example 2500,
        // then 5000, then 10000 ms. Once the retry count passes the limit, the error is rethrown.
        retryPolicy =
            BackoffRetryPolicy(
                customRetryPolicy?.timeOutMilliSeconds ?: HttpRetryPolicy.defaultTimeout,
                customRetryPolicy?.retryCount ?: HttpRetryPolicy.defaultRetryCount,
                BackoffRetryPolicy.defaultBackoffMultiplier
            )
    }

    override fun getBody(): ByteArray {
        return mBody?.toByteArray() ?: super.getBody()
    }

    override fun getBodyContentType(): String {
        return BODY_CONTENT_TYPE_JSON
    }

    override fun getHeaders(): MutableMap<String, String> {
        return (mHeaders as MutableMap<String, String>?) ?: super.getHeaders()
    }

    override fun getPriority(): Priority {
        return mPriority?.let {
            Priority.values()[it.volleyPriority]
        } ?: super.getPriority()
    }
}
