/*
 * Volley string request for JSON calls whose outcome goes to one ResponseListener. Success and
 * error are wrapped per identifier by the two listener adapters passed to StringRequest, and
 * headers are reported from parseNetworkResponse before the body is delivered. Setup mirrors
 * JsonStringRequest but retries with BackoffRetryPolicy. Body, content type, headers and priority
 * come from fields fixed at construction.
 */
package com.braderia.kryonet.postman.volley.string_request

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import com.braderia.kryonet.postman.HttpRetryPolicy
import com.braderia.kryonet.postman.Priority
import com.braderia.kryonet.postman.RequestMethod
import com.braderia.kryonet.postman.ResponseListener
import com.braderia.kryonet.postman.volley.ErrorCallbackListener
import com.braderia.kryonet.postman.volley.StringResponseListener
import org.json.JSONObject
import java.nio.charset.Charset

class WatchedJsonRequest(
    identifier: String,
    method: RequestMethod,
    headers: Map<String, String>,
    url: String,
    body: JSONObject?,
    shouldCache: Boolean,
    customRetryPolicy: HttpRetryPolicy?,
    private val mPriority: com.braderia.kryonet.postman.Priority?,
    private val listener: ResponseListener? = null
) : StringRequest(
    method.getVolleyRequestMethod(),
    url,
    StringResponseListener(identifier, listener),
    ErrorCallbackListener(identifier, listener)
) {

    private val contentType = "application/json; charset=utf-8"
    private var requestBody: String? = body?.toString()
    private var headers: Map<String, String>? = headers

    init {
        /*
            All the configurable properties are set as request properties
         */
        tag = identifier
        setShouldCache(shouldCache)
        cacheKey
        // The defaults match JsonStringRequest (20000 ms, one retry), but this backoff policy
        // allows up to three retries once a network error hits the second retry.
        retryPolicy = BackoffRetryPolicy(customRetryPolicy?.timeOutMilliSeconds ?: 20000,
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
        return mPriority?.getVolleyPriority()?.let { Request.Priority.values()[it] } ?: super.getPriority()
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
        if(null != response){
            val data = response.data
            // The charset comes from the response's Content-Type header, with Volley's default
            // when none is given.
            val jsonData: String = String(
                data,
                Charset.forName(
                    HttpHeaderParser.parseCharset(response.headers)
                )
            )

            // Runs on Volley's worker thread, before the parsed string reaches the success
            // listener.
            listener?.onHeaders(response.headers)

            return Response.success(
                jsonData,
                HttpHeaderParser.parseCacheHeaders(response)
            )
        }else
            return Response.error(VolleyError(RESPONSE_NULL))
    }

    companion object {
        private const val RESPONSE_NULL = "Response is Null"
    }

}
