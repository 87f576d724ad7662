/*
 * Sends plugin network requests through KryoRequestModel and turns the library's callbacks back
 * into plugin callbacks. Each public method builds a request from a contract object (URL, POST
 * method, request mode, JsonObject response type, identifier), the plugin data's body and empty
 * headers. It then attaches a response callback holding the caller's listener and executes the
 * request. Successful JsonObject responses are converted to org.json JSONObject before reaching
 * the listener, and errors become either a Throwable or a JSONObject of error fields. Upload
 * progress is reported only when the listener also implements UploadCapability.
 */
package com.braderia.orion.plugins.impl

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.UploadCapability
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.enums.MediaType2
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.reactnative.utils.ReactLogger
import com.braderia.kryonet.KryoRequestModel
import com.braderia.kryonet.postoffice.client.HttpMethod
import com.braderia.kryonet.postoffice.client.RequestContractBaseModel
import com.braderia.kryonet.postoffice.client.RequestMode
import com.braderia.kryonet.postoffice.client.ResponseCallback
import com.braderia.kryonet.postoffice.client.ResponseErrorModel
import com.braderia.kryonet.postoffice.client.UploadProgressListenerInternal
import com.braderia.kryonet.response.ResponseOption
import org.json.JSONObject
import java.io.File

object NetworkPluginImpl : NetworkPlugin() {
    override fun sendPost(
        url: String,
        networkPluginData: NetworkPluginData,
        optional: HashMap<String, String>,
        iPluginCapabilityListener: PluginCallback<String, JSONObject>
    ) {
        // The builder is typed as Gson JsonObject to match getResponseClass in every contract
        // below.
        val requestBuilder = KryoRequestModel.Builder<JsonObject>()
        // The caller's result arrives only through StringResponseCallback, whose methods decide
        // which library event carries the string.
        val requestModel = requestBuilder.requestContract(PostStringRequestContract(url))
            .headers(HashMap<String, String>())
            .body(networkPluginData.body)
            .responseListener(StringResponseCallback(iPluginCapabilityListener, networkPluginData))
            .build()
        requestModel.execute()
    }

    /**
     * This method used for posting data
     * but returns the response as json instead of a response string
     */
    override fun sendGet(
        url: String,
        networkPluginData: NetworkPluginData,
        optional: HashMap<String, String>,
        iPluginCapabilityListener: PluginCallback<JSONObject, JSONObject>
    ) {
        val requestBuilder = KryoRequestModel.Builder<JsonObject>()
        // Built the same way as sendPost, except that shouldHandleError(true) is set and the
        // result is adapted by JsonResponseCallback.
        requestBuilder.requestContract(PostJsonRequestContract(url))
            .headers(HashMap<String, String>())
            .body(networkPluginData.body)
            .shouldHandleError(true)
            .responseListener(JsonResponseCallback(networkPluginData, iPluginCapabilityListener))
            .build()
            .execute()
    }

    override fun uploadMultipart(
        activity: Activity,
        url: String,
        fileType: MediaType2,
        file: File,
        networkPluginData: NetworkPluginData,
        opParams: HashMap<String, String>,
        iPluginCapabilityListener: PluginCallback<JSONObject, Throwable>
    ) {

        // The file is attached to the request, and the multipart contract switches the request
        // mode to MULTI_PART.
        val builder = KryoRequestModel.Builder<JsonObject>()
            .requestContract(MultiPartPostRequestContract(url))
            .file(file)
            .shouldHandleError(true)
            .headers(LinkedHashMap<String, String>())
            .body(networkPluginData.body)
            .responseListener(
                FileUploadJsonCallback(
                    iPluginCapabilityListener,
                    networkPluginData
                )
            )

        // A progress listener is attached only when the caller's listener is also an
        // UploadCapability, which is what lets UploadProgressListener cast it without checking.
        if (iPluginCapabilityListener is UploadCapability) {
            builder.progressListener(UploadProgressListener(iPluginCapabilityListener))
        }
        // The request is built only after the optional progress listener is set, so that listener
        // becomes part of the request.
        builder.build().execute()

    }

    /**
     * Adapts upload results: an error reaches the listener as a Throwable whose message is the
     * error detail, and success arrives as an org.json copy of the response.
     */
    class FileUploadJsonCallback(
        private val listener: PluginCallback<JSONObject, Throwable>,
        private val payLoad: NetworkPluginData
    ) : ResponseCallback<JsonObject> {

        override fun onFailure(errorMessage: String?) {}

        override fun onError(errorModel: ResponseErrorModel) {
            ReactLogger.logWarning("KryoRequestModel", "onError: ${errorModel.errorDetail} ")
            listener.error(Throwable(errorModel.errorDetail))
        }

        override fun onSuccess(responseModel: JsonObject) {
            ReactLogger.logInfo("KryoRequestModel", "onSuccess response: $responseModel ")
            ReactLogger.logInfo("KryoRequestModel", "onSuccess body: ${payLoad.body} ")
            // Gson writes the JsonObject to text and org.json parses it back, so {"id":7} becomes
            // a JSONObject with id = 7, the type the listener expects.
            val response = JSONObject(Gson().toJson(responseModel))
            listener.success(response)
        }
    }

    class JsonResponseCallback(
        private val payLoad: NetworkPluginData,
        private val listener: PluginCallback<JSONObject, JSONObject>
    ) : ResponseCallback<JsonObject> {

        override fun onFailure(errorMessage: String?) {

        }

        override fun onError(errorModel: ResponseErrorModel) {
            // Flattens the error model into one JSONObject with four keys (message, errorExtras,
            // errorCode, errorType) for the listener's error callback.
            val error = JSONObject()
            error.put("message", errorModel.errorDetail)
            error.put("errorExtras", errorModel.errorJson)
            error.put("errorCode", errorModel.statusCode)
            error.put("errorType", errorModel.errorType)
            ReactLogger.logWarning("KryoRequestModel", "onError: ${errorModel.errorDetail} ")
            listener.error(error)
        }

        override fun onSuccess(responseModel: JsonObject) {
            ReactLogger.logInfo("KryoRequestModel", "onSuccess response: $responseModel ")
            ReactLogger.logInfo("KryoRequestModel", "onSuccess body: ${payLoad.body} ")
            val response = JSONObject(Gson().toJson(responseModel))
            listener.success(response)
        }
    }

    /**
     * Describes an asynchronous POST to a fixed URL that expects a JsonObject back; the internal
     * constructor limits creation to this module.
     */
    class PostStringRequestContract internal constructor(urlParam: String) :
        RequestContractBaseModel<JsonObject>() {
        private val url: String
        private val identifier: String

        init {
            url = urlParam
            // The identifier joins the enum name to the URL, so "/items" gives
            // "POST_OPTIONS_/items". All three contracts build it this way, so one URL gets the
            // same identifier whichever contract is used.
            identifier = ResponseOption.POST_OPTIONS.name + "_" + urlParam
        }

        override fun getUrl(): String {
            return url
        }

        override fun getMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun getRequestType(): RequestMode {
            return RequestMode.ASYNCHRONOUS
        }

        override fun getResponseClass(): Class<JsonObject> {
            return JsonObject::class.java
        }

        override fun getIdentifier(): String {
            return identifier
        }
    }

    /**
     * Returns the same values as PostStringRequestContract and is the contract sendGet uses.
     */
    class PostJsonRequestContract internal constructor(urlParam: String) :
        RequestContractBaseModel<JsonObject>() {
        private val url: String
        private val identifier: String

        init {
            url = urlParam
            identifier = ResponseOption.POST_OPTIONS.name + "_" + urlParam
        }

        override fun getUrl(): String {
            return url
        }

        override fun getMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun getRequestType(): RequestMode {
            return RequestMode.ASYNCHRONOUS
        }

        override fun getResponseClass(): Class<JsonObject> {
            return JsonObject::class.java
        }

        override fun getIdentifier(): String {
            return identifier
        }
    }

    class MultiPartPostRequestContract internal constructor(urlParam: String) :
        RequestContractBaseModel<JsonObject>() {
        private val url: String
        private val identifier: String

        init {
            this.url = urlParam
            identifier = ResponseOption.POST_OPTIONS.name + "_" + urlParam
        }

        override fun getUrl(): String {
            return url
        }

        override fun getMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun getRequestType(): RequestMode {
            // Differs from the other two contracts only in this request mode, which is used for
            // the file upload.
            return RequestMode.MULTI_PART
        }

        override fun getResponseClass(): Class<JsonObject> {
            return JsonObject::class.java
        }

        override fun getIdentifier(): String {
            return identifier
        }
    }

    /**
     * Forwards library upload events to a listener that must also be an UploadCapability; each
     * event is logged at warning level first.
     */
    class UploadProgressListener(private val listener: PluginCallback<JSONObject, Throwable>) :
        UploadProgressListenerInternal {
        override fun onProgress(fileName: String, progress: Int) {
            ReactLogger.logWarning("KryoRequestModel", "uploadProgress filename: $fileName ")
            ReactLogger.logWarning("KryoRequestModel", "uploadProgress progress: $progress ")

            (listener as UploadCapability<*, *>).onProgress(progress)

        }

        /**
         * When the library reports a file as complete, start() is called on the capability.
         */
        override fun onComplete(fileName: String) {
            ReactLogger.logWarning("KryoRequestModel", "uploadStarted: $fileName ")
            (listener as UploadCapability<*, *>).start()
        }
    }

    /**
     * Adapts results for sendPost: errors become the same four-key JSONObject as in
     * JsonResponseCallback.
     */
    class StringResponseCallback(
        private val listener: PluginCallback<String, JSONObject>,
        private val payLoad: NetworkPluginData
    ) : ResponseCallback<JsonObject> {
        /**
         * The message passed to onFailure becomes the listener's success value, after the message
         * and the request body are logged.
         */
        override fun onFailure(errorMessage: String?) {
            ReactLogger.logInfo("KryoRequestModel", "onSuccess response: $errorMessage ")
            ReactLogger.logInfo("KryoRequestModel", "onSuccess body: ${payLoad.body} ")
            listener.success(errorMessage)
        }

        override fun onError(errorModel: ResponseErrorModel) {
            val error = JSONObject()
            error.put("message", errorModel.errorDetail)
            error.put("errorExtras", errorModel.errorJson)
            error.put("errorCode", errorModel.statusCode)
            error.put("errorType", errorModel.errorType)
            ReactLogger.logWarning("KryoRequestModel", "onError: ${errorModel.errorDetail} ")
            listener.error(error)
        }

        override fun onSuccess(responseModel: JsonObject) {

        }
    }
}
