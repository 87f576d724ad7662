/*
 * Sends network requests for the plugin layer through the Kryo request model and adapts its
 * callbacks to PluginCallback. Each send path puts the React bundle version into a header map and
 * passes it to RequestManager for the full header set. It then picks a request contract and a
 * body, attaches a response callback and executes the request. Relative urls have device details
 * merged into the body first, while absolute ones are sent as given. The nested callback classes
 * turn Gson JsonObject results and ResponseErrorModel errors into org.json JSONObject or Throwable
 * values for the caller.
 */
package plugin

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.UploadCapability
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.enums.MediaType2
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.reactnative.helper.JSHelperCompanion
import com.welbevia.reactnative.utils.ReactLogger
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel
import com.braderia.kryonet.KryoRequestModel
import com.braderia.kryonet.postoffice.client.HttpMethod
import com.braderia.kryonet.postoffice.client.RequestContractBaseModel
import com.braderia.kryonet.postoffice.client.ResponseCallback
import com.braderia.kryonet.postoffice.client.ResponseErrorModel
import com.braderia.kryonet.postoffice.client.UploadProgressListener
import engine.RequestManager
import extras.DebugLogger
import org.json.JSONObject
import plugin.utils.network.RequestContract
import utility.ImageCompressor
import java.io.File

object KryoNetworkPlugin : NetworkPlugin() {
    /** The callers' name for this object (KryoNetworkPlugin.instance). */
    val instance get() = this


    override fun sendGet(
        url: String,
        networkPluginData: NetworkPluginData,
        optional: HashMap<String, String>,
        iPluginCapabilityListener: PluginCallback<JSONObject, JSONObject>
    ) {
        // REQUEST_TAG only labels debug logs. The contract comes from REQUEST_TYPE, read below, so
        // without REQUEST_TYPE even this GET path falls back to PostAsyncRequest.
        val requestTag = optional["REQUEST_TAG"]
        val map = HashMap<String,String>()
        map["react-bundle-version"] = JSHelperCompanion.getInstance().effectiveVersion.toString()
        val data = networkPluginData.body
        // Relative urls get the device info added to the body
        val body = if (url.contains("http")) {
            data
        } else {
            addDeviceInfo(networkPluginData.body)
        }
        val requestModel = KryoRequestModel.Builder<JsonObject>()
            .requestContract(buildRequestContract(url, optional["REQUEST_TYPE"]))
            .headers(RequestManager.getInstance().getHeaders(map))
            .body(body)
            .shouldHandleError(true)
            .responseListener(JsonResponseCallback(requestTag, iPluginCapabilityListener))
        requestModel.build().execute()
    }

    override fun sendPost(
        url: String,
        networkPluginData: NetworkPluginData,
        optional: HashMap<String, String>,
        iPluginCapabilityListener: PluginCallback<String, JSONObject>
    ) {
        val requestTag = optional["REQUEST_TAG"]
        val map = HashMap<String,String>()
        map["react-bundle-version"] = JSHelperCompanion.getInstance().effectiveVersion.toString()
        val data = networkPluginData.body
        // Relative urls get the device info added to the body
        val body = if (url.contains("http")) {
            data
        } else {
            addDeviceInfo(networkPluginData.body)
        }
        val requestModel = KryoRequestModel.Builder<JsonObject>()
            .requestContract(buildRequestContract(url, optional["REQUEST_TYPE"]))
            .headers(RequestManager.getInstance().getHeaders(map))
            .body(body)
            .responseListener(StringResponseCallback(iPluginCapabilityListener, requestTag))
        requestModel.build().execute()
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
        DebugLogger.logInfo("KryoRequestModel", "performRequest: url is $url")
        // Images are compressed first, and if compressImage returns null the original file is
        // uploaded; other media types go unchanged.
        val fileToUpload =
            if (fileType == MediaType2.Image)
                ImageCompressor.compressImage(file.path) ?: file
            else
                file

        val map = HashMap<String,String>()
        map["react-bundle-version"] = JSHelperCompanion.getInstance().effectiveVersion.toString()
        map["react-bundle-version"] = JSHelperCompanion.getInstance().effectiveVersion.toString()
        val requestModel = KryoRequestModel.Builder<JsonObject>()
            .requestContract(RequestContract.PostMultiPartRequest(url))
            .file(fileToUpload)
            .headers(RequestManager.getInstance().getHeaders(map))
            .body(networkPluginData.body)
            .shouldHandleError(true)
            .responseListener(FileResponseCallback(iPluginCapabilityListener, networkPluginData))
            .apply {
                // The progress listener is attached only when the callback also implements
                // UploadCapability, which is what lets FileUploadProgressListener cast it without
                // failing.
                if (iPluginCapabilityListener is UploadCapability<*, *>) {
                    progressListener(FileUploadProgressListener(iPluginCapabilityListener))
                }
            }

        requestModel.build().execute()
    }

    // Adds the city key and the device details to the request body
    fun addDeviceInfo(jsonObject: JSONObject): JSONObject {
        // Writes into and returns the same JSONObject, so the input is modified. Device id, app
        // version name and version code are serialized through Gson. Each resulting field is then
        // copied in as a string, overwriting any existing key of the same name; a numeric version
        // code 42, for example, is stored as "42".
        jsonObject.put("city_key", LocationUtilImpl.cityKey)
        val bodyBaseModel = BodyBaseModel(
            CodeUtil.getDeviceId(),
            CodeUtil.getAppVersionName(),
            CodeUtil.getAppVersionCode()
        )
        val jsonObjectToAdd =
            JSONObject(Gson().toJson(bodyBaseModel))
        val iterator = jsonObjectToAdd.keys()
        while (iterator.hasNext()) {
            val currentKey = iterator.next()
            val value = jsonObjectToAdd[currentKey]

            if (value is String) {
                jsonObject.put(currentKey, value)
            } else {
                jsonObject.put(currentKey, value.toString())
            }
        }
        return jsonObject
    }

    fun buildRequestContract(url: String, type: String?): RequestContractBaseModel<JsonObject> {
        // Compares against the enum name, case-sensitively: "GET", "POST" and "PUT" pick their
        // contracts, while null, "DELETE" or "get" all fall through to PostAsyncRequest. POST maps
        // to PostUrlRequest, which is distinct from that default.
        return if (type == HttpMethod.GET.name) {
            RequestContract.GetAsyncRequest(url)
        } else if (type == HttpMethod.POST.name) {
            RequestContract.PostUrlRequest(url)
        } else if (type == HttpMethod.PUT.name) {
            RequestContract.PutAsyncRequest(url)
        } else {
            RequestContract.PostAsyncRequest(url)
        }
    }

    /**
     * Adapts Kryo results for callers that expect JSON objects on both success and error.
     */
    class JsonResponseCallback(
        private val requestTag: String?,
        private val callback: PluginCallback<JSONObject, JSONObject>
    ) : ResponseCallback<JsonObject> {

        override fun onSuccess(responseModel: JsonObject) {
            DebugLogger.logInfo(requestTag, "Response received success $responseModel")
            // The Gson tree is written back to text and parsed into an org.json JSONObject, which
            // is the type the PluginCallback takes.
            val jsonObject = JSONObject(Gson().toJson(responseModel))
            DebugLogger.logInfo(requestTag, "convertJsonToMap received jsonObject $jsonObject")
            callback.success(jsonObject)
        }

        override fun onFailure(message: String?) {
        }

        override fun onError(responseErrorModel: ResponseErrorModel) {
            DebugLogger.logError(
                requestTag,
                "message ${responseErrorModel.errorDetail}"
            )
            DebugLogger.logError(
                requestTag,
                "errorCode " + responseErrorModel.statusCode.toString()
            )
            DebugLogger.logError(
                requestTag,
                "errorType " + responseErrorModel.errorType
            )
            DebugLogger.logError(
                requestTag,
                "errorCodes " + responseErrorModel.retryStatusCodes
            )
            DebugLogger.logError(
                requestTag,
                "customJSON " + responseErrorModel.errorJson
            )
            DebugLogger.logError(
                requestTag,
                "handlerType " + responseErrorModel.errorMessage
            )
            // The caller receives these four keys; org.json's put removes a key whose value is
            // null, so absent error fields simply do not appear.
            val jsonObject = JSONObject()
            jsonObject.put("message", responseErrorModel.errorDetail)
            jsonObject.put("errorExtras", responseErrorModel.errorJson)
            jsonObject.put("errorCode", responseErrorModel.statusCode)
            jsonObject.put("errorType", responseErrorModel.errorType)
            ReactLogger.logError("KryoRequestModel", "onError: ${responseErrorModel.errorDetail} ")
            callback.error(jsonObject)
        }
    }

    /**
     * Used by sendPost; results reach the caller as plain strings rather than parsed JSON.
     */
    class StringResponseCallback(
        private val callback: PluginCallback<String, JSONObject>,
        private val requestTag: String?
    ) : ResponseCallback<JsonObject> {
        override fun onSuccess(responseModel: JsonObject) {
        }

        override fun onFailure(message: String?) {
            DebugLogger.logInfo(requestTag, "Response received success $message")
            callback.success(message)
        }

        override fun onError(responseErrorModel: ResponseErrorModel) {
            val jsonObject = JSONObject()
            jsonObject.put("message", responseErrorModel.errorDetail)
            jsonObject.put("errorExtras", responseErrorModel.errorJson)
            // The err_type read from errorJson takes precedence over errorType. statusCode still
            // goes under the errorCode key, and the chosen type goes under errorType.
            val errType = responseErrorModel.errorJson?.optString("err_type")
            // Without an error json the model's own error type is reported
            val errorCode : Any? = errType ?: responseErrorModel.errorType
            jsonObject.put("errorCode", responseErrorModel.statusCode)
            jsonObject.put("errorType", errorCode)
            ReactLogger.logError("KryoRequestModel", "onError: ${responseErrorModel.errorDetail} ")
            callback.error(jsonObject)
        }
    }

    /**
     * Maps each helper plugin type to the object that serves it. A new map is built on every call,
     * so changing the returned map does not affect later calls.
     */
    fun getHelperPlugins(): HashMap<PluginType2, BasePlugin> {
        return hashMapOf(
            PluginType2.DEVICE_INFO to DeviceInfo2,
            PluginType2.LOGIN to GrowthLoginPlugin
        )
    }

    /**
     * Used for multipart uploads; networkPluginData is kept only so its body can be logged on
     * success.
     */
    class FileResponseCallback(
        private val callback: PluginCallback<JSONObject, Throwable>,
        private val networkPluginData : NetworkPluginData
    ) : ResponseCallback<JsonObject> {

        override fun onSuccess(responseModel: JsonObject) {
            ReactLogger.logInfo("KryoRequestModel", "onSuccess response: $responseModel ")
            ReactLogger.logInfo("KryoRequestModel", "onSuccess body: ${networkPluginData.body} ")
            callback.success(JSONObject(Gson().toJson(responseModel)))
        }

        override fun onFailure(message: String?) {
        }

        override fun onError(responseErrorModel: ResponseErrorModel) {
            ReactLogger.logError("KryoRequestModel", "onError: ${responseErrorModel.errorDetail} ")
            // Only errorDetail reaches the caller; the status code and error JSON are not passed
            // on.
            callback.error(Throwable(responseErrorModel.errorDetail))
        }

    }
    /**
     * Forwards upload events to a callback that must implement UploadCapability, since the casts
     * throw ClassCastException otherwise. uploadMultipart checks this before creating the
     * listener.
     */
    class FileUploadProgressListener(
        private val callback: PluginCallback<JSONObject, Throwable>,
    ) : UploadProgressListener {
        override fun onProgress(fileName: String, progress: Int) {
            ReactLogger.logError("KryoRequestModel", "uploadProgress filename: $fileName ")
            ReactLogger.logError("KryoRequestModel", "uploadProgress progress: $progress ")
            (callback as UploadCapability<*, *>).onProgress(progress)
        }

        /**
         * When a file completes, the caller is told by calling start() on the capability.
         */
        override fun onComplete(fileName: String) {
            ReactLogger.logError("KryoRequestModel", "uploadStarted: $fileName ")
            (callback as UploadCapability<*, *>).start()
        }

    }
}
