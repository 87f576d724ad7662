/*
 * Builds a Volley request whose body is multipart/form-data written by hand: each key of the
 * optional JSON body becomes a text part, the payload file becomes one file part, and a closing
 * boundary ends the body. getBody assembles all of this in memory through a ProgressOutputStream,
 * so progress follows the body being built rather than the bytes sent over the network.
 * getBodyContentType advertises the same boundary string that the part writers use. Tag, retry
 * policy, headers and priority are set in the constructor and read back by Volley's overrides,
 * while results and errors reach the ResponseListener under the request's identifier.
 */
package com.braderia.kryonet.postman.volley.multipart_request

import android.text.TextUtils
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.braderia.kryonet.postman.HttpRetryPolicy
import com.braderia.kryonet.postman.Priority
import com.braderia.kryonet.postman.ProgressListener
import com.braderia.kryonet.postman.RequestMethod
import com.braderia.kryonet.postman.ResponseListener
import com.braderia.kryonet.postman.volley.ErrorCallbackListener
import com.braderia.kryonet.postman.volley.errorCode
import org.apache.http.entity.ContentType
import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.MultipartEntityBuilder
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.HashMap

/**
 * @param identifier An identifier for the request. This will be used to tag the request in the
 * underlying network.
 *
 *
 * @param requestMethod The [RequestMethod] to be used.
 *
 *
 * @param headers HTTP Headers to be added as Request Headers.
 *
 *
 * @param url The URL for this request
 *
 *
 * @param payload A File object containing the HTTP Multipart Payload for this request. This
 * is mandatory
 *
 *
 * @param customRetryPolicy Specify an [HttpRetryPolicy] to be used. If null, a
 * [com.android.volley.DefaultRetryPolicy] with a 20 second timeout and one retry is used
 *
 *
 * @param mPriority The [Priority] to be used
 *
 *
 * @param listener The [ResponseListener] for the current request
 *
 *
 * @param progressProgressListener The [ProgressListener] for the current Upload request
 *
 *
 * @param body A valid JSONObject HTTP Body to be sent along with the payload
 */
class VolleyMultiPartRequest(
    identifier: String,
    requestMethod: RequestMethod,
    headers: Map<String, String>?,
    url: String,
    payload: File,
    customRetryPolicy: HttpRetryPolicy?,
    mPriority: com.braderia.kryonet.postman.Priority?,
    listener: ResponseListener?,
    progressProgressListener: ProgressListener?,
    body: JSONObject?
) :
    Request<String>(requestMethod.getVolleyRequestMethod(), url, ErrorCallbackListener(identifier, listener)) {
    private val identifier: String

    //holds the file object to be uploaded
    private val payload: File
    private val priority: com.braderia.kryonet.postman.Priority?
    val boundary: String = "****"
    val imageMimeType: String = "image/*"
    val audioMimeType: String = "audio/*"
    val videoMimeType: String = "video/*"
    val defaultMimeType: String = "image/*"
    val audioFileMimeType: String = "audio/*"
    val videoFileMimeType: String = "video/*"

    private val multipartBuilder: MultipartEntityBuilder = MultipartEntityBuilder.create()
    val fieldName: String = "file"
    val fileNameValue: String = "file"

    private var headers: Map<String, String>?
    private var progressListener: ProgressListener?
    private var listener: ResponseListener?
    private var body: JSONObject?
    val boundaryPrefix: String = "--"
    val lineEnd: String = "\r\n"

    init {
        this.identifier = identifier
        this.payload = payload
        this.priority = mPriority
        this.headers = headers
        this.progressListener =
            if (progressProgressListener == null) null else progressProgressListener
        this.listener = if (listener == null) null else listener
        this.body = body

        setTag(identifier)
        // Timeout and retry count fall back independently, to 20000 ms and 1 retry, when no custom
        // policy is given.
        setRetryPolicy(
            DefaultRetryPolicy(
                customRetryPolicy?.timeOutMilliSeconds ?: 20000,
                customRetryPolicy?.retryCount ?: 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        multipartBuilder.addBinaryBody(
            fieldName, payload, ContentType.create(
                resolveMimeType()
            ), fileNameValue
        )
        multipartBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
        multipartBuilder.setBoundary(boundary)
    }

    @Throws(IOException::class)
    fun writePart(out: ProgressOutputStream, part: DataPart, partName: String?) {
        // Each part opens with "--", the boundary and CRLF, and this must match the boundary in
        // getBodyContentType.
        out.writeString(boundaryPrefix + this.boundary + this.lineEnd)
        out.writeString("Content-Disposition:form-data; name=\"" + partName + "\"; filename=\"" + part.name + "\"" + this.lineEnd)
        part.mimeType?.let {
            // trim drops every char up to and including a space, so a value such as "  " counts as
            // blank and no Content-Type line is written.
            if (it.trim { ch -> ch <= ' ' }.isNotEmpty()) {
                out.writeString("Content-Type: $it$lineEnd$lineEnd")
            }
        }

        // Copies the file in chunks of up to 4096 bytes, and each chunk passes through the
        // progress stream; finally closes the input even when a write throws.
        val fis = FileInputStream(part.file)
        try {
            val buffer = ByteArray(4096)
            var bytesRead: Int
            while (fis.read(buffer).also { bytesRead = it } != -1) {
                out.write(buffer, 0, bytesRead)
            }
        } finally {
            fis.close()
        }

        out.writeString(lineEnd) // End of part
    }

    @Throws(IOException::class)
    fun writeTextPart(out: ProgressOutputStream, name: String?, value: String?) {
        // A null or empty value produces no part at all, not even its boundary line.
        if (TextUtils.isEmpty(value)) return

        out.writeString(boundaryPrefix + this.boundary + lineEnd)
        out.writeString("Content-Disposition: form-data; name=\"$name\"$lineEnd")
        // Empty line before content
        out.writeString(lineEnd)
        out.writeString(value + lineEnd)
    }

    @Throws(IOException::class)
    fun writeParts(out: ProgressOutputStream, parts: Map<String, DataPart>) {
        // Parts are written in the map's iteration order, and each key becomes the form field
        // name.
        for ((key, value) in parts) {
            writePart(out, value, key)
        }
    }

    override fun deliverError(error: VolleyError?) {
        // The error body is decoded as UTF-8 when a network response exists, otherwise it is
        // passed as null along with null headers.
        listener?.onFailure(
            identifier,
            errorCode(error),
            error?.networkResponse?.data?.let { String(it, Charsets.UTF_8) },
            error?.networkResponse?.headers
        )
    }

    @Throws(AuthFailureError::class)
    override fun getBody(): ByteArray? {
        val bos = ByteArrayOutputStream()
        // The progress total is only the file length, but text parts and boundary lines are
        // counted too, so reported percentages can exceed 100.
        val out = ProgressOutputStream(payload.name, payload.length(), bos, progressListener)
        try {
            // populate text payload
            if (body != null) {
                // Keys follow JSONObject iteration order, and getString turns non-string values
                // into their text form.
                val keys = body!!.keys()
                while (keys.hasNext()) {
                    val keyName = keys.next()
                    val keyValue = body!!.getString(keyName)
                    writeTextPart(out, keyName, keyValue)
                }
            }

            // populate file payload
            val fileData = createFileParts()
            if (fileData.size > 0) {
                writeParts(out, fileData)
            }

            // close multipart form data after text and file data
            out.writeString(boundaryPrefix + boundary + boundaryPrefix + lineEnd)

            return bos.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ByteArray(5)
    }

    override fun getBodyContentType(): String {
        // Servers split the body on this boundary, so it has to equal the value written by
        // writePart and writeTextPart.
        return "multipart/form-data; boundary=$boundary; charset=utf-8"
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        // When headers are supplied, they replace Volley's base headers instead of being merged
        // with them.
        return (headers as MutableMap<String, String>?) ?: super.getHeaders()
    }

    override fun getPriority(): Request.Priority {
        // getVolleyPriority is used as an index into Request.Priority's declaration order; without
        // a priority, Volley's default is used.
        return priority?.let { Request.Priority.values()[it.getVolleyPriority()] }
            ?: super.getPriority()
    }

    fun createFileParts(): Map<String, DataPart> {
        val parts: MutableMap<String, DataPart> = HashMap()
        // Holds exactly one part, with field name and filename both "file", and the MIME type
        // taken from resolveMimeType.
        parts[fieldName] = DataPart(fileNameValue, payload, resolveMimeType())
        return parts
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        // Decodes as UTF-8 whatever charset the response declares, and builds the cache entry from
        // the response headers.
        val str = String(response.data, Charsets.UTF_8)
        return Response.success(str, HttpHeaderParser.parseCacheHeaders(response))
    }

    /**
     * The first matching branch wins, in the order video, audio, then the default type; the same
     * result feeds both the builder's binary body and the file DataPart.
     */
    fun resolveMimeType(): String {
        return when {
            payload.path.split(*charArrayOf()).last() == "" -> {
                videoFileMimeType
            }
            payload.path.split(*charArrayOf()).last() == "" -> {
                audioFileMimeType
            }
            else -> {
                defaultMimeType
            }
        }
    }
    override fun deliverResponse(response: String?) {
        // Volley calls this only for successful responses, passing the string from
        // parseNetworkResponse.
        this.listener?.onSuccess(identifier, response)
    }

    /**
     * Mutable holder for one file part; the no-argument form leaves all fields null, and writePart
     * needs file to be set before it can open the stream.
     */
    class DataPart(var name: String?, var file: File?, var mimeType: String?) {
        constructor() : this(null, null, null)
    }
}
