/*
 * Singleton entry point that turns a Request2 into a postman request, sends it through
 * PostmanClient and routes the outcome to a shared RequestWatcher and ResponseHandler. init must
 * run before execute or getCachedResponse, which otherwise throw. For each request the watcher
 * hears onRequestStarted first. When a callback is given, the postman listener then reports
 * success or failure to the watcher and passes the result on to the handler. A String returned
 * directly by executeRequest is reported only to the watcher.
 */
package com.welbevia.postoffice.client

import android.content.Context
import com.welbevia.postman.PostmanClient
import com.welbevia.postman.PostmanRequest
import com.welbevia.postman.ResponseListener

class PostOfficeClient private constructor(
        context: Context,
        val responseHandler: ResponseHandler,
        val requestWatcher: RequestWatcher)
{

    init {
        // Initialises the postman library with the context when the single instance is built.
        PostmanClient.init(context)
    }

    companion object {

        private var instance: PostOfficeClient? = null

        @Synchronized
        @JvmStatic
        fun init(context: Context, responseHandler: ResponseHandler, requestWatcher: RequestWatcher) {
            // Later calls are ignored, so the first handler and watcher stay in use even if others
            // are passed.
            if (instance == null) {
                instance = PostOfficeClient(context, responseHandler, requestWatcher)
            }
        }

        @Throws(Exception::class)
        private fun requireClient(): PostOfficeClient {
            return instance ?: throw Exception("PostOfficeClient :: init must be called first")
        }

        /**
         * JvmOverloads lets Java callers leave out the callback, or both the callback and the
         * progress listener; throws if init has not run.
         */
        @JvmStatic
        @JvmOverloads
        fun <R, T : Request2<R>> execute(request: T, responseCallback: ResponseCallback<R>? = null,
                                         progressListener: ProgressListener? = null): Any? {
            return requireClient().sendRequest(request, responseCallback, progressListener)
        }

        @Throws(Exception::class)
        fun getCachedResponse(identifier: String): Any? {
            return requireClient().getCachedResponse(identifier)
        }
    }

    @Throws(Exception::class)
    private fun getCachedResponse(identifier: String): Any? {
        return PostmanClient.getCachedResponse(identifier)
    }

    @Throws(Exception::class)
    private fun <R, T : Request2<R>> sendRequest(request: T, responseCallback: ResponseCallback<R>?,
                                                 progressListener: ProgressListener?): Any? {
        val builder = PostmanRequest.Builder()
                .setRequest(request.mRequestContract.requestType.toPostmanRequestType(),
                        request.mRequestContract.method.toPostmanMethod(),
                        request.mRequestContract.url,
                        request.mRequestContract.identifier)
        builder.setHeaders(request.mHeaders)
        builder.setShouldCache(request.mShouldCache)
        builder.setPurgeCache(request.mShouldPurgeCache)
        builder.setPriority(request.mRequestPriority.toPostmanPriority())
        builder.setRetryPolicy(request.mRetryPolicy.toHttpRetryPolicy())

        //set the file
        if (request.mRequestContract.requestType == RequestType.MULTI_PART) {
            // Only multi-part requests carry mFile; for other types the file is not set.
            builder.setFile(request.mFile)
        }

        //set the request body
        if (request.mRequestContract.method == RequestMethod.POST || request.mRequestContract.method == RequestMethod.PUT) {
            // POST and PUT need mBody, and a null body throws NullPointerException here, before
            // anything is sent; no body is set for GET.
            builder.setBody(request.mBody!!)
        }

        //set the response listener
        if (responseCallback != null) {
            // Without a callback no listener is registered, so neither the watcher nor the handler
            // hears the network outcome.
            builder.setResponseListener(object : ResponseListener {
                override fun onFailure(identifier: String, errorCode: Int, response: String?) {
                    // The watcher is told before the handler, so it records the outcome even if
                    // handling throws.
                    requestWatcher.onRequestFailed(request, response, errorCode)
                    responseHandler.handleError(identifier, errorCode, response, request, responseCallback)
                }

                override fun onSuccess(identifier: String, response: String?) {
                    requestWatcher.onRequestSucceeded(request, response)
                    responseHandler.handleSuccess(identifier, response, request, responseCallback)
                }
            })
        }

        //set the progress listener
        if (progressListener != null) {
            builder.setProgressListener(ProgressAdapter(progressListener))
        }

        requestWatcher.onRequestStarted(request)
        val cachedResponse = PostmanClient.executeRequest(builder.build())
        // A String result is reported to the watcher as success, but the callback is not invoked
        // for it here; any result goes back to the caller unchanged.
        if (cachedResponse != null && cachedResponse is String) {
            requestWatcher.onRequestSucceeded(request, cachedResponse)
        }
        return cachedResponse
    }
}
