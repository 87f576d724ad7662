/*
 * Process-wide entry point that turns an ApiRequest into a PostmanRequest and dispatches it
 * through PostmanClient. init must be called first: it builds the single instance, which also
 * initialises PostmanClient, and send then routes every request through that instance. For each
 * request the RequestWatcher is told of the start and then of success or failure, and results pass
 * to the ResponseHandler, which delivers them to the caller's ResponseCallback.
 */
package com.braderia.kryonet.postoffice.client

import android.content.Context
import com.braderia.kryonet.postman.PostmanClient
import com.braderia.kryonet.postman.PostmanRequest
import com.braderia.kryonet.postman.ProgressListener
import com.braderia.kryonet.postman.ResponseListener

class PostOfficeClient private constructor(
    context: Context,
    val responseHandler: ResponseHandler,
    val requestWatcher: RequestWatcher
){
    init {
        // Runs only inside init, so PostmanClient is initialised once per instance.
        PostmanClient.init(context)
    }

    companion object {

        /**
         * Set only by init and read by requireInstance.
         */
        private var instance: PostOfficeClient? = null

        /**
         * Java callers get overloads without the optional callback and progress listener, and the
         * return value is whatever PostmanClient.dispatch returns.
         */
        @JvmOverloads
        @JvmStatic
        fun <R, T : ApiRequest<R>> send(
            request: T,
            responseCallback: ResponseCallback<R>? = null,
            progressListener: UploadProgressListener? = null
        ): Any? {
            return requireInstance().sendRequest(
                request,
                responseCallback,
                progressListener
            )
        }

        private fun requireInstance(): PostOfficeClient {
            if (instance == null) {
                throw Exception("PostOfficeClient :: init must be called first")
            }
            return instance as PostOfficeClient
        }

        @JvmStatic
        @Synchronized fun init(
            context: Context,
            responseHandler: ResponseHandler,
            requestWatcher: RequestWatcher
        ) {
            // Later init calls are ignored even with a different handler or watcher, so the first
            // call's collaborators stay for the life of the process.
            if (instance == null) {
                instance =
                    PostOfficeClient(context, responseHandler, requestWatcher)
            }
        }
    }

    private fun <R, T : ApiRequest<R>> sendRequest(
        request: T,
        responseCallback: ResponseCallback<R>?,
        progressListener: UploadProgressListener?
    ): Any? {

        val postmanRequest = PostmanRequest.Builder().setRequest(
            requestType = toPostmanRequestType(request.requestContract.requestType),
            requestMethod = toPostmanMethod(request.requestContract.method),
            url = request.requestContract.url,
            identifier = request.requestContract.identifier
        ).apply {
            setHeaders(request.headers)
            this.setShouldCache(request.shouldCache)
            setPurgeCache(request.shouldPurgeCache)
            setPriority(toPostmanPriority(request.requestPriority))
            setRetryPolicy(toHttpRetryPolicy(request.retryPolicy))
            // Only multipart requests carry a file.
            if (request.requestContract.requestType == RequestMode.MULTI_PART) {
                setFile(request.file)
            }
            if (request.requestContract.method == HttpMethod.POST ||
                request.requestContract.method == HttpMethod.PUT) {
                // POST and PUT requests must have a non-null body or this throws, and GET requests
                // send none.
                setBody(request.body!!)
            }
            // Without a callback no listener is set, so the watcher and handler get no
            // asynchronous success, failure or headers for this request.
            if (responseCallback != null) {
                setResponseListener(object : ResponseListener {
                    override fun onSuccess(identifier: String, response: String?) {
                        // The watcher is notified before the handler delivers the response to the
                        // callback.
                        requestWatcher.onRequestSucceeded(request, response)
                        responseHandler.deliverSuccess(
                            identifier,
                            response,
                            request,
                            responseCallback
                        )
                    }

                    override fun onHeaders(headers: Map<String, String>?) {
                        responseHandler.deliverHeaders(headers)
                    }

                    override fun onFailure(identifier: String, statusCode: Int, error: String?, headers: Map<String, String>?) {
                        requestWatcher.onRequestFailed(request, error, statusCode)
                        responseHandler.deliverError(
                            identifier,
                            statusCode,
                            error,
                            headers,
                            request,
                            responseCallback
                        )
                    }
                })
            }
            if (progressListener != null) {
                setProgressListener(object : ProgressListener {
                    override fun onProgress(fileName: String, progress: Int) {
                        progressListener.onProgress(fileName, progress)
                    }

                    // UploadProgressListener has no error method, so an upload error reaches it as
                    // onComplete.
                    override fun onError(fileName: String) {
                        progressListener.onComplete(fileName)
                    }

                })
            }
        }.build()
        // Reported only after the request is fully built, right before dispatch.
        requestWatcher.onRequestStarted(request)
        val result = PostmanClient.dispatch(request = postmanRequest)
        // A String result returned by dispatch itself is reported to the watcher as a success, and
        // any other result is just handed back.
        if (result is String) requestWatcher.onRequestSucceeded(request, result)
        return result
    }
}
