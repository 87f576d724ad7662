/*
 * Builds a string request whose optional JSON body is sent as UTF-8 JSON text. Caching, priority,
 * headers and a fixed retry policy are all set when it is constructed. Unlike VolleyStringRequest,
 * it takes Volley's listeners directly rather than wrapping a ResponseListener.
 */
package com.welbevia.postman.volley.string_request

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.welbevia.postman.HttpRetryPolicy
import com.welbevia.postman.RequestMethod
import com.welbevia.postman.RequestPriority
import org.json.JSONObject

class SyncStringRequest(
    method: RequestMethod,
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener?,
    headers: Map<String, String>?,
    identifier: String,
    body: JSONObject?,
    shouldCache: Boolean,
    customRetryPolicy: HttpRetryPolicy?,
    val mPriority: RequestPriority?
) : StringRequest(
    method.volleyRequestMethod,
    url,
    listener,
    errorListener
) {

    private val BODY_CONTENT_TYPE_JSON = "application/json; charset=utf-8"

    /**
     * Serialized once at construction, so later changes to the JSONObject are not sent.
     */
    private var mBody = body?.toString()
    private var mHeaders = headers

    init {
        tag = identifier
        setShouldCache(shouldCache)
        cacheKey
        // A backoff multiplier of 1 makes Volley double the timeout after each failed attempt.
        retryPolicy = DefaultRetryPolicy(
            customRetryPolicy?.timeOutMilliSeconds ?: HttpRetryPolicy.defaultTimeout,
            customRetryPolicy?.retryCount ?: HttpRetryPolicy.defaultRetryCount,
            1f
        )
    }

    override fun getBody(): ByteArray {
        // With no body given, the parent class's default body is used.
        return mBody?.toByteArray() ?: super.getBody()
    }

    override fun getBodyContentType(): String {
        return BODY_CONTENT_TYPE_JSON
    }

    override fun getHeaders(): MutableMap<String, String> {
        // When headers are passed, they replace Volley's defaults entirely.
        return (mHeaders as MutableMap<String, String>?) ?: super.getHeaders()
    }

    override fun getPriority(): Priority {
        return mPriority?.let {
            Priority.values()[it.volleyPriority]
        } ?: super.getPriority()
    }
}
