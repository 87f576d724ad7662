/*
 * Uploads a single file as a multipart form body and reports the result to a ResponseListener,
 * keyed by identifier. The constructor fixes the retry policy and adds the one binary part to the
 * entity builder. Volley later calls getBody, which builds the entity and streams it through
 * CountingOutputStream into memory, so progress is reported as bytes are written. Success and
 * error bodies are decoded as UTF-8 strings and passed on with the identifier.
 */
package com.welbevia.postman.volley.multipart_request

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.NetworkResponse
import com.welbevia.postman.HttpRetryPolicy
import com.welbevia.postman.ProgressListener
import com.welbevia.postman.RequestMethod
import com.welbevia.postman.RequestPriority
import com.welbevia.postman.ResponseListener
import com.welbevia.postman.volley.ResponseErrorListener
import com.welbevia.postman.volley.toStatusCode
import org.apache.http.entity.ContentType
import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.MultipartEntityBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Volley request class to support upload of Images
 */
class VolleyMultiPartRequest(
    val identifier: String,
    requestMethod: RequestMethod,
    headers: Map<String, String>?,
    url: String,
    val payload: File,
    customRetryPolicy: HttpRetryPolicy?,
    val mPriority: RequestPriority?,
    listener: ResponseListener?,
    progressProgressListener: ProgressListener?
) : Request<String>(
    requestMethod.volleyRequestMethod,
    url,
    ResponseErrorListener(identifier, listener)
) {

    private val IMAGE_CONTENT_TYPE = "image/*"
    private val BOUNDARY = "****"

    private val mBuilder = MultipartEntityBuilder.create()
    private var mHeaders = headers
    private var mProgressProgressListener: ProgressListener? = progressProgressListener
    private var mListener: ResponseListener? = listener

    init {
        tag = identifier
        // With a multiplier of 1, Volley's DefaultRetryPolicy doubles the timeout on each retry,
        // so 2500 ms becomes 5000 and then 10000.
        retryPolicy = DefaultRetryPolicy(
            customRetryPolicy?.timeOutMilliSeconds ?: HttpRetryPolicy.defaultTimeout,
            customRetryPolicy?.retryCount ?: HttpRetryPolicy.defaultRetryCount,
            1f
        )

        mBuilder.addBinaryBody(
            "file", payload, ContentType.create(
                IMAGE_CONTENT_TYPE
            ), "file"
        )
        mBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
        // Must match the boundary declared in getBodyContentType, or the parts in the body cannot
        // be split apart.
        mBuilder.setBoundary(BOUNDARY)
    }

    override fun deliverError(error: VolleyError?) {
        mListener?.onFailure(
            identifier,
            toStatusCode(error),
            error?.networkResponse?.data?.let { String(it) })
    }

    /**
     * Builds the body anew on each call with a fresh counter, so progress restarts from zero each
     * time; the whole entity is held in memory. On IOException the error is logged and the bytes
     * written so far are returned.
     */
    override fun getBody(): ByteArray? {
        val bos = ByteArrayOutputStream()
        val cos =
            CountingOutputStream(payload.name, payload.length(), bos, mProgressProgressListener)

        try {
            // Build MultipartEntity with all attachments
            mBuilder.build().writeTo(cos)
        } catch (e: IOException) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream bos, building the multipart request.")
        }
        return bos.toByteArray()
    }

    override fun getBodyContentType(): String {
        return "multipart/form-data; boundary=$BOUNDARY; charset=utf-8"
    }

    /**
     * Falls back to Volley's default headers only when no headers were passed in.
     */
    override fun getHeaders(): MutableMap<String, String> {
        return (mHeaders as MutableMap<String, String>?) ?: super.getHeaders()
    }

    override fun getPriority(): Priority {
        return mPriority?.let {
            // volleyPriority is used as an ordinal index into Volley's Priority enum, so it must
            // fall within that enum's range.
            Priority.values()[it.volleyPriority]
        } ?: super.getPriority()
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        return Response.success(
            String(response.data),
            HttpHeaderParser.parseCacheHeaders(response)
        )
    }

    override fun deliverResponse(response: String?) {
        mListener?.onSuccess(identifier, response)
    }
}
