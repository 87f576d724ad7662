/*
 * Routes PostmanRequest objects to a Volley-backed layer as asynchronous, synchronous or multipart
 * calls, and offers cancellation and cached-response lookup by request identifier. A single client
 * is created by init, whose constructor initialises the Volley layer with the given Context.
 * Callers use the companion functions, which check that init has run through getInstance and then
 * forward to private instance methods that call VolleyHttpRestApiImpl.getInstance(). Every
 * companion helper throws until init has been called.
 */
package com.welbevia.postman

import android.content.Context
import com.welbevia.postman.volley.VolleyHttpRestApiImpl
import org.json.JSONObject

class PostmanClient private constructor(context: Context) {

    /**
     * Initialises the Volley layer before any request can reach it; because init creates at most
     * one client, this runs only once.
     */
    init {
        VolleyHttpRestApiImpl.init(context)
    }

    /**
     * Chooses the Volley call by request type and returns whatever that call returns. A null body
     * becomes an empty JSONObject, so the Volley layer never receives null. Retry policy and
     * priority are passed as given, which may be null.
     */
    private fun executeRequest(request: PostmanRequest) = when (request.requestType) {
        RequestType.ASYNCHRONOUS -> {
            VolleyHttpRestApiImpl.getInstance().executeAsynchronousRequest(
                identifier = request.identifier,
                requestMethod = request.requestMethod,
                headers =  request.headers,
                url =  request.url,
                body = request.body ?: JSONObject(),
                shouldCache = request.shouldCache,
                shouldPurgeCache = request.purgeCache,
                retryPolicy = request.retryPolicy,
                priority = request.priority,
                httpResponseListener = request.responseListener
            )
        }
        RequestType.SYNCHRONOUS -> {
            VolleyHttpRestApiImpl.getInstance().executeSynchronousRequest(
                identifier = request.identifier,
                requestMethod = request.requestMethod,
                headers =  request.headers,
                url =  request.url,
                body = request.body ?: JSONObject(),
                shouldCache = request.shouldCache,
                shouldPurgeCache = request.purgeCache,
                retryPolicy = request.retryPolicy,
                priority = request.priority,
                httpResponseListener = request.responseListener
            )
        }
        // A multipart request must carry a file: the !! throws NullPointerException if none was
        // set. Body, caching flags and retry policy are not passed on this path, but the progress
        // listener is.
        RequestType.MULTI_PART -> {
            request.file
            VolleyHttpRestApiImpl.getInstance().executeMultiPartRequest(
                identifier = request.identifier,
                requestMethod = request.requestMethod,
                headers =  request.headers,
                url =  request.url,
                file =  request.file!!,
                priority = request.priority,
                httpResponseListener = request.responseListener,
                progressListener = request.progressListener
            )
        }
    }

    /**
     * Delegates cancellation by identifier to the Volley layer and returns its result untyped.
     */
    private fun cancelRequest(
        identifier: String
    ): Any? = VolleyHttpRestApiImpl.getInstance().cancelRequest(identifier)

    companion object {
        private var mInstance: PostmanClient? = null

        // Throws a plain Exception if init has not run; otherwise returns the single instance.
        fun getInstance(): PostmanClient {
            if (mInstance == null) {
                throw Exception(
                    "PostmanClient :: init must be called first"
                )
            }
            return mInstance as PostmanClient
        }

        // Synchronized so concurrent first calls create only one client; later calls do nothing,
        // and their Context is ignored.
        @Synchronized
        fun init(context: Context) {
            if (mInstance == null) {
                mInstance = PostmanClient(context)
            }
        }

        // Static entry points: each goes through getInstance, so each throws before init.
        fun executeRequest(request: PostmanRequest) = PostmanClient.getInstance().executeRequest(request)
        fun cancelRequest(identifier: String) = PostmanClient.getInstance().cancelRequest(identifier)
        // The let block never uses the client. Calling getInstance only enforces the init check
        // before the cached response is read from the Volley layer.
        fun getCachedResponse(identifier: String): String? =
            PostmanClient.getInstance().let { VolleyHttpRestApiImpl.getInstance().getCachedResponse(identifier) }
    }
}
