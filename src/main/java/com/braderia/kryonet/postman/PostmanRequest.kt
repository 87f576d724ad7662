/*
 * Immutable description of one HTTP call, assembled with the nested Builder and read by
 * PostmanClient.execute. setRequest must be called before build, since it sets the four lateinit
 * fields; without it build throws UninitializedPropertyAccessException. Every other setter is
 * optional and chained, each returning the same Builder.
 */
package com.braderia.kryonet.postman

import org.json.JSONObject
import java.io.File

class PostmanRequest private constructor(
    val requestType: RequestType,
    val requestMethod: RequestMethod,
    val url:String,
    val identifier:String,
    val headers: Map<String, String>,
    val body: JSONObject?,
    val shouldCache: Boolean,
    val purgeCache: Boolean,
    val retryPolicy: HttpRetryPolicy?,
    val priority: Priority?,
    val responseListener: ResponseListener?,
    val file: File?,
    val progressListener: ProgressListener?
){
    class Builder {
        private lateinit var mRequestType: RequestType
        private lateinit var mRequestMethod: RequestMethod
        private lateinit var mUrl:String
        private lateinit var mIdentifier:String
        /**
         * Defaults when the setters are skipped: no headers, an empty JSON body, no caching, purge
         * on, no retry policy, NORMAL priority, and no listeners or file.
         */
        private var headers: Map<String, String> = HashMap()
        private var body: JSONObject? = JSONObject()
        private var shouldCache: Boolean = false
        private var purgeCache: Boolean = true
        private var retryPolicy: HttpRetryPolicy? = null
        private var priority: Priority? = Priority.NORMAL
        private var responseListener: ResponseListener? = null
        private var file: File? = null
        private var progressListener: ProgressListener? = null

        /**
         * Must run before build; calling it again overwrites all four values.
         */
        fun setRequest(requestType: RequestType, requestMethod: RequestMethod, url:String, identifier:String) = apply{
            this.mRequestType = requestType
            this.mRequestMethod = requestMethod
            this.mUrl = url
            this.mIdentifier = identifier
        }

        fun setHeaders(headers: Map<String, String>) = apply {
            this.headers = headers
        }

        /**
         * Only a non-null body is accepted, so body stays non-null here even though the field type
         * allows null; PostmanClient still substitutes an empty JSONObject for null.
         */
        fun setBody(body: JSONObject) = apply{
            this.body = body
        }

        fun setShouldCache(shouldCache: Boolean) = apply{
            this.shouldCache = shouldCache
        }

        fun setPurgeCache(shouldPurgeCache: Boolean) = apply{
            this.purgeCache = shouldPurgeCache
        }

        fun setRetryPolicy(retryPolicy: HttpRetryPolicy?) = apply{
            this.retryPolicy = retryPolicy
        }

        fun setPriority(priority: Priority?) = apply{
            this.priority = priority
        }

        fun setResponseListener(responseListener: ResponseListener?) = apply{
            this.responseListener = responseListener
        }


        /**
         * Needed for MULTI_PART requests, where PostmanClient dereferences it with !!.
         */
        fun setFile(file: File?) = apply{
            this.file = file
        }

        fun setProgressListener(progressListener: ProgressListener?) = apply{
            this.progressListener = progressListener
        }

        /**
         * Setter calls made after build affect only later builds, since the request copies each
         * value into its own fields.
         */
        fun build() =  PostmanRequest(requestType = mRequestType, requestMethod = mRequestMethod, url = mUrl,
            identifier = mIdentifier, headers = headers, body = body, shouldCache = shouldCache, purgeCache = purgeCache,
            retryPolicy = retryPolicy, priority =  priority, responseListener = responseListener, file = file,
            progressListener = progressListener)

    }
}
