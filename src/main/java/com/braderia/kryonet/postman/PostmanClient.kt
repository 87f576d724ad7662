/*
 * Process-wide entry point that turns a PostmanRequest into a call on VolleyHttpRestApiImpl. init
 * must run first: it builds the single instance, whose constructor initializes the Volley layer
 * with the given context, and getInstance and dispatch throw until then. dispatch forwards to
 * execute, which picks the Volley method by request type and returns whatever that method returns.
 */
package com.braderia.kryonet.postman

import android.content.Context
import com.braderia.kryonet.postman.volley.VolleyHttpRestApiImpl
import org.json.JSONObject

class PostmanClient private constructor(context: Context) {

    init {
        VolleyHttpRestApiImpl.init(context)
    }

    companion object {
        /**
         * Set once by init and never cleared.
         */
        private var instance: PostmanClient? = null



        /**
         * Initialize the client before using it.
         * @param context Context used to initialize the HTTP layer.
         */
        @Synchronized
        fun init(context: Context) {
            // Repeat calls keep the first instance, so a later context is ignored.
            if (instance == null)
                instance = PostmanClient(context)
        }


        fun getInstance(): PostmanClient {
            return instance ?: throw Exception("PostmanClient :: init must be called first")
        }

        fun dispatch( request: PostmanRequest): Any? {
            return getInstance().execute(request = request)
        }

    }

    private fun execute(request: PostmanRequest): Any? {
        return when(request.requestType){
            // A missing body is sent as an empty JSONObject, here and in the other two branches.
            RequestType.ASYNCHRONOUS -> VolleyHttpRestApiImpl.getInstance()
                .enqueueCached(request.identifier, request.requestMethod,  request.headers ,request.url,
                    request.body?:JSONObject(), request.shouldCache, request.purgeCache, request.retryPolicy
                    , request.priority, request.responseListener)
            RequestType.SYNCHRONOUS -> VolleyHttpRestApiImpl.getInstance().executeSync(request.identifier,
                request.requestMethod,  request.headers,request.url,
                request.body?:JSONObject(), request.shouldCache, request.purgeCache, request.retryPolicy,
                request.priority, request.responseListener )
            RequestType.MULTI_PART -> {
                request.file
                 // MULTI_PART needs a file; file!! throws NullPointerException if the builder was
                 // given none.
                 VolleyHttpRestApiImpl.getInstance().enqueueMultipart(request.identifier,request.requestMethod,
                    request.headers,request.url,request.file!!, request.priority, request.responseListener, request.progressListener,
                     request.body ?: JSONObject())
            }
        }
    }

}
