/*
 * Asks the backend for AWS upload credentials and suspends until the network plugin returns them.
 * The request body is built from the caller's awsData and the file's MIME type and sent through
 * the app's network plugin. Progress events on the CallDataMapper (preparation started,
 * preparation completed, or error) are launched on the main dispatcher. The success callback
 * resumes the coroutine with the backend's response JSON.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import com.welbevia.plugins.CallDataMapper
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.reactnative.core.UcReactApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * [AwsCredentialsFetchOperation] helps us in making backend call
 * to get aws credentials
 */
class AwsCredentialsFetchOperation {

    private val requestTypeKey = "REQUEST_TYPE"
    private val requestTagKey = "REQUEST_TAG"
    private val httpMethod = "POST"
    private val pluginTag = "AwsUploadPlugin"
    private val defaultEndpoint= "/v2/platform-gateway/s3Service/prepareUpload"

    /**
     * Resolved only when networkPlugin is first read, so constructing this class does not touch
     * the application instance.
     */
    private val networkPluginLazy = lazy { UcReactApplication.getInstance().networkPlugin }
    private val networkPlugin: NetworkPlugin get() = networkPluginLazy.value

    suspend fun fetchCredentials(
        awsData: JSONObject,
        fileMimeType: String?,
        awsUploadCallbackListener: CallDataMapper
    ): JSONObject = suspendCoroutine { continuation ->
        val dataOp = NetworkPluginData("")
        val headers = hashMapOf(requestTypeKey to httpMethod, requestTagKey to pluginTag)

        // getString throws when "useCase" is absent, so that key is required. The duration falls
        // back to 900 and the endpoint to defaultEndpoint.
        val useCase = awsData.getString("useCase")
        val credentialsDuration = awsData.optInt("credentialsDuration", 900)
        val endPoint = awsData.optString("awsCredentialsEndPoint", defaultEndpoint)

        dataOp.body.put("fileMimeType", fileMimeType)
        dataOp.body.put("useCase", useCase)
        dataOp.body.put("credentialsDuration", credentialsDuration)

        // Launched rather than called directly, so the listener runs later on the main thread and
        // may run after the request below has already been sent.
        CoroutineScope(Dispatchers.Main).launch {
            awsUploadCallbackListener.filePreparationStarted()
        }

        networkPlugin.sendGet(
            endPoint,
            dataOp,
            headers,
            object : PluginCallback<JSONObject, JSONObject> {
                override fun success(s: JSONObject) {
                    CoroutineScope(Dispatchers.Main).launch {
                        awsUploadCallbackListener.filePreparationCompleted()
                    }
                    // The caller receives the unmodified response object. The completion
                    // notification above is not awaited before resuming.
                    continuation.resume(s)
                }

                // The listener gets a fixed message; the contents of e are not passed on.
                override fun error(e: JSONObject) {
                    CoroutineScope(Dispatchers.Main).launch {
                        awsUploadCallbackListener.onError(
                            JSONObject().apply {
                                put("error", "Error while fetching credentials")
                            }
                        )
                    }
                }
            })
    }
}
