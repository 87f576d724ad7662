/*
 * Describes one API request and builds it step by step. The Builder gathers the contract, body,
 * headers, optional file, flags, priority, retry policy and callbacks, and build() passes them to
 * the constructor. execute() hands the request with its two listeners to PostOfficeClient.send and
 * returns whatever that returns. When a response arrives, parseResponse turns its success.data
 * object into the contract's response class with Gson.
 */
package com.braderia.kryonet

import com.google.gson.Gson
import com.braderia.kryonet.postoffice.client.ApiRequest
import com.braderia.kryonet.postoffice.client.PostOfficeClient
import com.braderia.kryonet.postoffice.client.RequestContractBaseModel
import com.braderia.kryonet.postoffice.client.RequestPriority
import com.braderia.kryonet.postoffice.client.ResponseCallback
import com.braderia.kryonet.postoffice.client.RetryPolicy
import com.braderia.kryonet.postoffice.client.UploadProgressListener
import org.json.JSONObject
import java.io.File

class KryoRequestModel<T>(
    requestContract: RequestContractBaseModel<T>,
    body: JSONObject?,
    headers: Map<String, String>, file: File?,
    shouldCache: Boolean,
    shouldPurgeCache: Boolean,
    shouldHandleError: Boolean,
    requestPriority: RequestPriority,
    retryPolicy: RetryPolicy,
    val responseListener: ResponseCallback<T>?,
    val progressListener: UploadProgressListener?
) : ApiRequest<T>(
    requestContract, body, headers, file, shouldCache,
    shouldPurgeCache, shouldHandleError, requestPriority, retryPolicy
) {

    /**
     * getJSONObject throws JSONException when success or data is missing; a null jsonObject makes
     * the chain yield null, which toString turns into the text null for Gson.
     */
    override fun parseResponse(jsonObject: JSONObject?): T =
        Gson().fromJson(jsonObject?.getJSONObject("success")?.getJSONObject("data").toString(), requestContract.responseClass)


    fun execute(): Any? {
        return PostOfficeClient.send(this, responseListener, progressListener)
    }

    class Builder<R> {
        /**
         * Must be set through requestContract() before build(), or reading this lateinit field
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var mRequestContract: RequestContractBaseModel<R>
        /**
         * Defaults to an empty JSON object, so a request built without body() still has a non-null
         * body.
         */
        private var body: JSONObject? = JSONObject()
        /**
         * Each headers() call merges into this map, so later calls add keys and overwrite equal
         * ones.
         */
        private var headers: MutableMap<String, String> = HashMap()
        private var file: File? = null
        private var shouldCache = false
        /**
         * Defaults: caching off, cache purging on, error handling off, NORMAL priority.
         */
        private var shouldPurgeCache = true
        private var shouldHandleError = false
        private var requestPriority = RequestPriority.NORMAL
        private var retryPolicy = RetryPolicy()
        private var responseListener: ResponseCallback<R>? = null
        private var progressListener: UploadProgressListener? = null

        fun body(body: JSONObject): Builder<R> {
            this.body = body
            return this
        }

        /**
         * Each build() call reads the current fields, so one builder can produce several requests.
         */
        fun build(): KryoRequestModel<R> {
            return KryoRequestModel(
                mRequestContract,
                body,
                headers,
                file,
                shouldCache,
                shouldPurgeCache,
                shouldHandleError,
                requestPriority,
                retryPolicy,
                responseListener,
                progressListener
            )
        }

        fun requestContract(requestContract: RequestContractBaseModel<R>): Builder<R> {
            this.mRequestContract = requestContract
            return this
        }

        fun file(file: File): Builder<R> {
            this.file = file
            return this
        }

        fun headers(headers: Map<String, String>): Builder<R> {
            this.headers.putAll(headers)
            return this
        }

        fun responseListener(responseListener: ResponseCallback<R>): Builder<R> {
            this.responseListener = responseListener
            return this
        }

        fun shouldHandleError(shouldHandleError: Boolean): Builder<R> {
            this.shouldHandleError = shouldHandleError
            return this
        }

        fun progressListener(progressListener: UploadProgressListener): Builder<R> {
            this.progressListener = progressListener
            return this
        }
    }
}
