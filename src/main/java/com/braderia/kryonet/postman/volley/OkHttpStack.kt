/*
 * Carries out Volley requests through a given OkHttpClient. Each call uses a copy of the client
 * whose connect, read and write timeouts equal the request's timeout. The OkHttp request is built
 * from the Volley request's URL, headers, method and body. OkHttp's answer is then turned back
 * into Volley's HttpResponse, with the body passed on as a stream.
 */
package com.braderia.kryonet.postman.volley

import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Volley's HTTP stack on OkHttp, so that Kryonet's interceptors see every request.
 */
class OkHttpStack(private val client: OkHttpClient) : BaseHttpStack() {

    override fun executeRequest(
        request: Request<*>,
        additionalHeaders: Map<String, String>
    ): HttpResponse {
        val timeout = request.timeoutMs.toLong()
        // newBuilder shares the client's pool and interceptors, and changing the copy leaves the
        // shared client's timeouts unchanged.
        val callClient = client.newBuilder()
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .build()
        val builder = okhttp3.Request.Builder().url(request.url)
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        // header replaces any earlier value, so an additional header wins over a request header of
        // the same name.
        additionalHeaders.forEach { (name, value) -> builder.header(name, value) }
        val body = request.body?.toRequestBody(request.bodyContentType.toMediaTypeOrNull())
        when (request.method) {
            Request.Method.GET -> builder.get()
            Request.Method.DELETE -> builder.delete(body)
            // OkHttp demands a body for POST, PUT and PATCH, so a missing body becomes an empty
            // one. DELETE and other methods may send none.
            Request.Method.POST -> builder.post(body ?: ByteArray(0).toRequestBody())
            Request.Method.PUT -> builder.put(body ?: ByteArray(0).toRequestBody())
            Request.Method.HEAD -> builder.head()
            Request.Method.PATCH -> builder.patch(body ?: ByteArray(0).toRequestBody())
            else -> builder.method(request.method.toString(), body)
        }
        // Runs synchronously on the calling thread, and network failures surface to Volley as
        // IOException.
        val response = callClient.newCall(builder.build()).execute()
        val headers = response.headers.map { Header(it.first, it.second) }
        val responseBody = response.body
        return if (responseBody == null) {
            HttpResponse(response.code, headers)
        } else {
            // The stream stays open for Volley to read. An unknown length comes through as -1.
            HttpResponse(response.code, headers, responseBody.contentLength().toInt(), responseBody.byteStream())
        }
    }
}
