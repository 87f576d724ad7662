/*
 * Sends JSON and file-upload requests through the shared Volley queue held by VolleySingleton,
 * either asynchronously with listener callbacks or synchronously by blocking for the result.
 * InstanceGenerator.init must run first: it constructs the instance, which initialises
 * VolleySingleton, and every request method reaches the queue through
 * InstanceGenerator.getInstance(). JSON requests have their cached entry invalidated before being
 * queued, while multipart uploads are queued directly.
 */
package com.braderia.kryonet.postman.volley

import android.content.Context
import com.android.volley.toolbox.RequestFuture
import com.braderia.kryonet.postman.HttpRetryPolicy
import com.braderia.kryonet.postman.Priority
import com.braderia.kryonet.postman.RequestMethod
import com.braderia.kryonet.postman.ProgressListener
import com.braderia.kryonet.postman.ResponseListener
import com.braderia.kryonet.postman.volley.multipart_request.VolleyMultiPartRequest
import com.braderia.kryonet.postman.volley.string_request.JsonStringRequest
import com.braderia.kryonet.postman.volley.string_request.WatchedJsonRequest
import org.json.JSONObject
import java.io.File

class VolleyHttpRestApiImpl private constructor(context: Context) {

    /**
     * Creating an instance also rebuilds VolleySingleton and its request queue, so each init call
     * replaces the queue used afterwards.
     */
    init {
        VolleySingleton.init(context)
        volleySingleton = VolleySingleton.getInstance()
    }

    /**
     * Returns the VolleySingleton that the constructor stored in the companion, shared by every
     * instance.
     */
    fun getVolleySingleton(): VolleySingleton {
        return volleySingleton ?: throw Exception("VolleySingleton : Init must be called first!!")
    }

    fun enqueueCached(
        identifier: String,
        requestMethod: RequestMethod,
        headers: Map<String, String>,
        url: String,
        body: JSONObject,
        shouldCache: Boolean,
        shouldPurgeCache: Boolean,
        retryPolicy: HttpRetryPolicy?,
        priority: Priority?,
        responseListener: ResponseListener?
    ) {
        val request = WatchedJsonRequest(
            identifier,
            requestMethod,
            headers,
            url,
            body,
            shouldCache,
            retryPolicy,
            priority,
            responseListener
        )
        // Soft-expire any cached entry for this request so it gets refreshed
        InstanceGenerator.getInstance()
            .getVolleySingleton()
            .getQueue()
            .cache
            .invalidate(request.cacheKey, false)
        InstanceGenerator.getInstance().getVolleySingleton().addToRequestQueue(request)
    }

    fun enqueueMultipart(
        identifier: String,
        requestMethod: RequestMethod,
        headers: Map<String, String>,
        url: String,
        file: File,
        priority: Priority?,
        responseListener: ResponseListener?,
        progressListener: ProgressListener?,
        body: JSONObject
    ) {
        val request = VolleyMultiPartRequest(
            identifier,
            requestMethod,
            headers,
            url,
            file,
            null,
            priority,
            responseListener,
            progressListener,
            body
        )
        InstanceGenerator.getInstance().getVolleySingleton().addToRequestQueue(request)
    }

    fun executeSync(
        identifier: String,
        requestMethod: RequestMethod,
        headers: Map<String, String>,
        url: String,
        body: JSONObject,
        shouldCache: Boolean,
        shouldPurgeCache: Boolean,
        retryPolicy: HttpRetryPolicy?,
        priority: Priority?,
        httpResponseListener: ResponseListener?
    ): String? {
        return try {
            // RequestFuture serves as both the success and the error listener, so either outcome
            // reaches the future that get() waits on.
            val futureTask =
                RequestFuture.newFuture<String>()
            val request = JsonStringRequest(
                requestMethod,
                url,
                futureTask,
                futureTask,
                headers,
                identifier,
                body,
                shouldCache,
                retryPolicy,
                priority
            )

            // Soft-expire any cached entry for this request so it gets refreshed
            InstanceGenerator.getInstance()
                .getVolleySingleton()
                .getQueue()
                .cache
                .invalidate(request.cacheKey, false)
            InstanceGenerator.getInstance().getVolleySingleton().addToRequestQueue(request)


            val future = futureTask
            // Blocks the calling thread until Volley delivers a result. Volley delivers on the
            // main thread by default, so this must run on a background thread or it never returns.
            // No timeout is passed, so the wait lasts as long as the request's retries do.
            future.get()

        } catch (e: Exception) {
            // Any failure, including a Volley error rethrown by get() as ExecutionException or an
            // interrupted wait, is logged and becomes a null return value.
            e.printStackTrace()
            null
        }
    }

    companion object InstanceGenerator {
        /**
         * Set only by init; getInstance throws until then.
         */
        private var sInstance: VolleyHttpRestApiImpl? = null
        fun getInstance(): VolleyHttpRestApiImpl {
            return sInstance ?: throw Exception("VolleyHttpRestApiImpl : Init must be called first!!")
        }

        private var volleySingleton: VolleySingleton? = null

        /**
         * Synchronized, so concurrent init calls construct one instance at a time; each call still
         * replaces the previous instance.
         */
        @Synchronized
        fun init(context: Context) {
            sInstance = VolleyHttpRestApiImpl(context)
        }
    }
}
