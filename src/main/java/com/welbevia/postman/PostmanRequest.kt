/*
 * Describes one HTTP request that cannot be changed once built; the constructor is private, so the
 * nested Builder is the only way to create one. The Builder holds a default for every optional
 * field, and build copies its current fields into a new request. PostmanClient reads these fields
 * to choose and configure a Volley call. setRequest must be called before build, or reading its
 * lateinit fields throws UninitializedPropertyAccessException.
 */
package com.welbevia.postman

import org.json.JSONObject
import java.io.File

class PostmanRequest private constructor(
        val requestType: RequestType,
        val requestMethod: RequestMethod,
        val url: String,
        val identifier: String,
        val headers: Map<String, String>,
        val body: JSONObject?,
        val shouldCache: Boolean,
        val purgeCache: Boolean,
        val retryPolicy: HttpRetryPolicy?,
        val priority: RequestPriority?,
        val responseListener: ResponseListener?,
        val file: File?,
        val progressListener: ProgressListener?
) {
    class Builder {
        private lateinit var mRequestType: RequestType
        private lateinit var mRequestMethod: RequestMethod
        private lateinit var mUrl: String
        private lateinit var mIdentifier: String
        private var headers: Map<String, String> = HashMap()
        /**
         * Starts as an empty JSONObject, and setBody accepts only non-null values. A request built
         * this way therefore always has a body, even though the field is nullable.
         */
        private var body: JSONObject? = JSONObject()
        private var shouldCache: Boolean = false
        /**
         * Purging the cache is on by default while caching is off, so a request that sets neither
         * has shouldCache false and purgeCache true.
         */
        private var purgeCache: Boolean = true
        /**
         * Left null unless set; PostmanClient passes it through unchanged for synchronous and
         * asynchronous requests.
         */
        private var retryPolicy: HttpRetryPolicy? = null
        /**
         * Defaults to NORMAL, but setPriority accepts null and will store it.
         */
        private var priority: RequestPriority? = RequestPriority.NORMAL
        private var responseListener: ResponseListener? = null
        private var file: File? = null
        private var progressListener: ProgressListener? = null

        /**
         * Sets the four required values together; calling it again overwrites all four.
         */
        fun setRequest(requestType: RequestType, requestMethod: RequestMethod, url: String, identifier: String): Builder {
            this.mRequestType = requestType
            this.mRequestMethod = requestMethod
            this.mUrl = url
            this.mIdentifier = identifier
            return this
        }

        /**
         * Stores a reference to the given map, so later changes to a mutable map passed in also
         * appear in requests built afterwards.
         */
        fun setHeaders(headers: Map<String, String>): Builder {
            this.headers = headers
            return this
        }

        fun setBody(body: JSONObject): Builder {
            this.body = body
            return this
        }

        fun setShouldCache(shouldCache: Boolean): Builder {
            this.shouldCache = shouldCache
            return this
        }

        fun setPurgeCache(shouldPurgeCache: Boolean): Builder {
            this.purgeCache = shouldPurgeCache
            return this
        }

        fun setRetryPolicy(retryPolicy: HttpRetryPolicy?): Builder {
            this.retryPolicy = retryPolicy
            return this
        }

        fun setPriority(priority: RequestPriority?): Builder {
            this.priority = priority
            return this
        }

        fun setResponseListener(responseListener: ResponseListener?): Builder {
            this.responseListener = responseListener
            return this
        }

        /**
         * Required for MULTI_PART requests, where PostmanClient dereferences it with !!.
         */
        fun setFile(file: File?): Builder {
            this.file = file
            return this
        }

        fun setProgressListener(progressListener: ProgressListener?): Builder {
            this.progressListener = progressListener
            return this
        }

        /**
         * Each call creates a new request from the Builder's current fields, so one Builder can
         * produce several requests, each reflecting the setters called so far.
         */
        fun build() = PostmanRequest(
                requestType = mRequestType, requestMethod = mRequestMethod, url = mUrl, identifier = mIdentifier,
                headers = headers, body = body, shouldCache = shouldCache, purgeCache = purgeCache,
                retryPolicy = retryPolicy, priority = priority, responseListener = responseListener,
                file = file, progressListener = progressListener
        )
    }
}
