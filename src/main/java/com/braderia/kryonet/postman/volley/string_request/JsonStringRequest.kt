/*
 * Volley string request that sends an optional JSON object as its body, marked as JSON, with the
 * caller's headers, tag, cache flag, priority and a retry policy set in the constructor. Responses
 * go straight to the given listener and error listener, since parsing is left to StringRequest.
 */
package com.braderia.kryonet.postman.volley.string_request

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.braderia.kryonet.postman.HttpRetryPolicy
import com.braderia.kryonet.postman.Priority
import com.braderia.kryonet.postman.RequestMethod
import org.json.JSONObject

internal class JsonStringRequest(method: RequestMethod,
                                 url: String,
                                 listener: Response.Listener<String>,
                                 errorListener: Response.ErrorListener?,
                                 headers: Map<String,String>?,
                                 identifier: String,
                                 body: JSONObject?,
                                 shouldCache : Boolean,
                                 customRetryPolicy: HttpRetryPolicy?,
                                 private val mPriority : com.braderia.kryonet.postman.Priority?
) : StringRequest(method.getVolleyRequestMethod(), url, listener,errorListener) {

    private val contentType = "application/json; charset=utf-8"
    /**
     * Serialized once at construction, and null when no body object is given, in which case
     * getBody defers to the base request.
     */
    private var requestBody : String? = body?.toString()
    private var headers : Map<String,String>? = headers

    init {
        /*
            All the configurable properties are set as request properties
         */
        tag = identifier
        setShouldCache(shouldCache)
        cacheKey
        // Without a custom policy this uses a 20000 ms timeout and one retry, and multiplier 1f
        // makes Volley's default policy double the timeout per retry.
        retryPolicy = DefaultRetryPolicy(customRetryPolicy?.timeOutMilliSeconds ?: 20000,
                customRetryPolicy?.retryCount ?: 1,
                1f)
    }

    override fun getBody(): ByteArray {
        return requestBody?.toByteArray() ?: super.getBody()
    }

    override fun getBodyContentType(): String {
        return contentType
    }

    override fun getHeaders(): MutableMap<String, String> {
        return (headers as MutableMap<String, String>?) ?: super.getHeaders()
    }

    override fun getPriority(): Request.Priority {
        // The mapped value is used as an index into Request.Priority's constants, and with no
        // priority the base default applies.
        return mPriority?.getVolleyPriority()?.let { Request.Priority.values()[it] } ?: super.getPriority()
    }
}
