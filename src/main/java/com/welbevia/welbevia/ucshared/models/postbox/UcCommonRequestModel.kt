/*
 * Wraps a post office Request2 whose response payload sits under "success" and then "data".
 * Callers configure a Builder, call build(), then run the request either with execute(), which
 * reports to the Builder's listener, or with executeAsCoroutine(), which suspends until an
 * ApiResult arrives. Object payloads are parsed by Gson into the contract's responseClass, and
 * other payloads come back as they are.
 */
package com.welbevia.welbevia.ucshared.models.postbox

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.ProgressListener
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestPriority
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.RetryPolicy
import com.welbevia.postoffice.client.ResponseErrorModel
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.io.File

/**
 * Request whose response payload is read from the "data" entry of the "success" object.
 */
class UcCommonRequestModel<T> private constructor(
    private val requestContract: RequestContractBaseModel<T>,
    body: JSONObject?,
    headers: Map<String, String>,
    file: File?,
    shouldCache: Boolean,
    shouldPurgeCache: Boolean,
    requestPriority: RequestPriority,
    retryPolicy: RetryPolicy,
    responseListener: ResponseCallback<T>?,
    progressListener: ProgressListener?
) : Request2<T>(requestContract, body, headers, file, shouldCache, shouldPurgeCache,
    requestPriority, retryPolicy){
    /**
     * Assigned in the init block, and null when the Builder had no listener.
     */
    private val responseListener: ResponseCallback<T>?
    private var progressListener: ProgressListener?= null

    fun cancel(): Any? {
        return PostOfficeClient.getCachedResponse(mRequestContract.identifier)
    }

    /**
     * Hands this request and the Builder's listener, which may be null, to PostOfficeClient and
     * returns the client's result.
     */
    fun execute(): Any? {
        return PostOfficeClient.execute(this, responseListener, null)
    }

    /**
     * Both outcomes resume normally, so a failure arrives as ApiResult.ErrorResult and never as a
     * thrown exception. The Builder's responseListener is not called on this path.
     */
    suspend fun executeAsCoroutine() = suspendCancellableCoroutine<ApiResult<out T>?> {continuation ->
        progressListener
        PostOfficeClient.execute(this, object : ResponseCallback<T> {

            override fun onError(errorModel: ResponseErrorModel) {
                continuation.resumeWith(Result.success(ApiResult.ErrorResult(errorModel)))
            }

            override fun onSuccess(responseModel: T) {
                continuation.resumeWith(Result.success(ApiResult.SuccessResult(responseModel)))
            }
        }, null)
    }

    /**
     * For {"success":{"data":{"id":1}}} the inner object is serialised again and parsed by Gson
     * into responseClass. For {"success":{"data":"ok"}} the value "ok" is returned through an
     * unchecked cast to T. A missing "success" or "data" entry throws JSONException.
     */
    override fun parseResponse(response: String?): T {
        var parsedResp = JSONObject(response).getJSONObject(NetworkConstants.PARSE_KEY_SUCCESS)
        val dataString = parsedResp.get("data")
        return if(dataString !is JSONObject) {
            dataString as T
        }else {
            parsedResp = parsedResp.getJSONObject("data")
            Gson().fromJson(parsedResp.toString(), requestContract.responseClass)
        }
    }

    /**
     * The defaults are an empty JSON body, no file, no caching, cache purge on, a default
     * RetryPolicy and NORMAL priority. The file, caching, purge and retry values have no setters,
     * so built requests always keep these.
     */
    class Builder<R> {
        /**
         * Set it with withRequestContract before build(), or reading the lateinit property throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mRequestContract: RequestContractBaseModel<R>
        private var body = JSONObject()
        private var file: File? = null
        private var responseListener: ResponseCallback<R>? = null
        private var shouldCache = false
        private var headers: Map<String, String> = HashMap()
        private var shouldPurgeCache = true
        private var retryPolicy = RetryPolicy()
        private var requestPriority = RequestPriority.NORMAL
        fun setBody(body: RequestBodyModel): Builder<R> {
            this.body = JSONObject(Gson().toJson(body))
            return this
        }

        fun setBodyMap(body: Map<String?, Any?>): Builder<R> {
            this.body = JSONObject(Gson().toJson(body))
            return this
        }

        fun setBodyJson(body: JSONObject): Builder<R> {
            this.body = body
            return this
        }
        fun setExposedBody(body: RequestBodyModel): Builder<R> {
            this.body = JSONObject(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(body))
            return this
        }

        fun setExposedBodyMap(body: Map<String?, Any?>): Builder<R> {
            this.body = JSONObject(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(body))
            return this
        }

        fun setHeaders(headers: Map<String, String>): Builder<R> {
            this.headers = headers
            return this
        }

        fun setRequestPriority(requestPriority: RequestPriority): Builder<R> {
            this.requestPriority = requestPriority
            return this
        }

        fun setResponseListener(responseListener: ResponseCallback<R>): Builder<R> {
            this.responseListener = responseListener
            return this
        }

        fun withRequestContract(requestContract: RequestContractBaseModel<R>): Builder<R> {
            mRequestContract = requestContract
            return this
        }

        /**
         * The progress listener is always passed as null from here.
         */
        fun build(): UcCommonRequestModel<R> {
            return UcCommonRequestModel(mRequestContract, body, headers, file, shouldCache,
                shouldPurgeCache, requestPriority, retryPolicy, responseListener, null)
        }
    }

    init {
        this.responseListener = responseListener
    }
}
