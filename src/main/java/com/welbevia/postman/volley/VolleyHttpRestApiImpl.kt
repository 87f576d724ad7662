/*
 * Routes every request through one shared Volley queue. init builds the instance, and its init
 * block also sets up VolleySingleton and stores it in the companion. Each request method then
 * reaches the queue through getInstance. Asynchronous and multipart calls return at once and
 * report through listeners, while the synchronous call blocks until the body arrives. Every entry
 * point throws until init has run.
 */
package com.welbevia.postman.volley

import android.content.Context
import com.android.volley.toolbox.RequestFuture
import com.welbevia.postman.HttpRetryPolicy
import com.welbevia.postman.ProgressListener
import com.welbevia.postman.RequestMethod
import com.welbevia.postman.RequestPriority
import com.welbevia.postman.ResponseListener
import com.welbevia.postman.volley.multipart_request.VolleyMultiPartRequest
import com.welbevia.postman.volley.string_request.SyncStringRequest
import com.welbevia.postman.volley.string_request.VolleyStringRequest
import java.io.File
import org.json.JSONObject

class VolleyHttpRestApiImpl private constructor(context: Context) {

    // Async request execution
    fun executeAsynchronousRequest(identifier: String, requestMethod: RequestMethod, headers: Map<String, String>, url: String, body: JSONObject,
                                   shouldCache: Boolean, shouldPurgeCache: Boolean, retryPolicy: HttpRetryPolicy?,
                                   priority: RequestPriority?, httpResponseListener: ResponseListener?) {

        val volleyRequest = VolleyStringRequest(identifier, requestMethod, headers, url, body, shouldCache, retryPolicy, priority, httpResponseListener)
        // Soft-expires any cached entry under this request's key, since fullExpire false keeps it
        // stored, so the queue refreshes it from the network instead of relying on the cache
        // alone.
        VolleyHttpRestApiImpl.getInstance().getVolleyInstance().sharedRequestQueue.cache.invalidate(volleyRequest.cacheKey, false)
        VolleyHttpRestApiImpl.getInstance().getVolleyInstance().addToRequestQueue(volleyRequest)
    }

    // Sync request execution.

    fun executeSynchronousRequest(identifier: String, requestMethod: RequestMethod, headers: Map<String, String>, url: String, body: JSONObject,
                                  shouldCache: Boolean, shouldPurgeCache: Boolean, retryPolicy: HttpRetryPolicy?,
                                  priority: RequestPriority?, httpResponseListener: ResponseListener?): String? {
        try {
            // The future is both the success and the error listener of the request, so get()
            // blocks the calling thread until Volley delivers either one.
            val future: RequestFuture<String> = RequestFuture.newFuture()
            val volleyRequest = SyncStringRequest(requestMethod, url, future, future, headers, identifier, body, shouldCache, retryPolicy, priority)
            VolleyHttpRestApiImpl.getInstance().getVolleyInstance().sharedRequestQueue.cache.invalidate(volleyRequest.cacheKey, false)
            VolleyHttpRestApiImpl.getInstance().getVolleyInstance().addToRequestQueue(volleyRequest)
            return future.get()
        } catch (ie: Exception) {
            // Any failure ends here, whether a Volley error wrapped by the future or an
            // interruption, and the caller sees only the null below.
            ie.printStackTrace()
        }
        return null
    }


    fun executeMultiPartRequest(identifier: String, requestMethod: RequestMethod, headers: Map<String, String>, url: String, file: File,
                                priority: RequestPriority?, httpResponseListener: ResponseListener?, progressListener : ProgressListener?) {
        // Unlike the string requests, this one is queued without invalidating any cache entry.
        val volleyRequest = VolleyMultiPartRequest(identifier, requestMethod, headers, url, file, null, priority, httpResponseListener,progressListener)
        VolleyHttpRestApiImpl.getInstance().getVolleyInstance().addToRequestQueue(volleyRequest)
    }

    // Cancel a given request by its identifier
    fun cancelRequest(identifier: String) {
        // Volley cancels only requests whose tag equals this string, so a request can be cancelled
        // here only if its tag was set to its identifier.
        VolleyHttpRestApiImpl.getInstance().getVolleyInstance().sharedRequestQueue.cancelAll(identifier)
    }

    // The cached body stored under the given key, or null when nothing is cached there
    fun getCachedResponse(cacheKey: String): String? =
        getVolleyInstance().sharedRequestQueue.cache.get(cacheKey)?.data?.let { String(it, Charsets.UTF_8) }

    private fun getVolleyInstance(): VolleySingleton {
        // mVolleySingleton is set only by this class's init block, so it stays null until init has
        // built an instance.
        return mVolleySingleton ?: throw Exception("VolleySingleton : Init must be called first!!")
    }

    companion object {
        fun getInstance(): VolleyHttpRestApiImpl {
            return mInstance ?: throw Exception("VolleyHttpRestApiImpl : Init must be called first!!")
        }

        @Synchronized
        fun init(context: Context) {
            // Calling init again builds a new instance and a new VolleySingleton, which replaces
            // the shared queue for all later requests.
            mInstance = VolleyHttpRestApiImpl(context)
        }

        private var mInstance: VolleyHttpRestApiImpl? = null
        private var mVolleySingleton: VolleySingleton? = null
    }

    init {
        VolleySingleton.init(context)
        mVolleySingleton = VolleySingleton.getInstance()
    }
}
