/*
 * Uploads files to S3 through UploadManager, for a single file or a batch. For a single file,
 * events go straight to the caller's CallDataMapper. For a batch, every file gets its own
 * concurrent upload. Each upload is wrapped by suspendUpload into a suspend call that resumes with
 * the response or error JSON, marked with a "success" flag. All outcomes are then handed to the
 * callback in one list.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import android.app.Activity
import android.net.Uri
import com.welbevia.plugins.CallDataMapper
import com.welbevia.plugins.enums.CaptureSource
import com.welbevia.plugins.type.AwsUploadPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AwsUploadPluginImpl : AwsUploadPlugin() {
    /**
     * @param activity current activity
     * @param awsData A [JSONObject] with the upload details, passed on to [UploadManager]
     * @param contentUri resource to be uploaded on aws
     * @param awsUploadCallbackListener [CallDataMapper] to watch success/failure events related to uploading task
     * @param captureSource from where [contentUri] is selected/captured
     */
    override fun uploadToAws(
        activity: Activity,
        awsData: JSONObject,
        contentUri: Uri,
        awsUploadCallbackListener: CallDataMapper,
        captureSource: CaptureSource?
    ) {
        // A new UploadManager is created for every call, and this object holds no state per
        // upload.
        UploadManager().uploadFileToS3(
            activity = activity,
            awsData = awsData,
            contentUri = contentUri,
            awsUploadCallbackListener = awsUploadCallbackListener,
            captureSource = captureSource
        )
    }

    /**
     * The callback runs on an IO thread, not the main thread. awaitAll keeps input order, so with
     * three URIs, results[1] belongs to fileUris[1]. An empty array gives an empty list.
     */
    override fun uploadFiles(activity: Activity, fileUris: Array<Uri>, awsData: JSONObject, callback: (List<JSONObject>) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            // Uploads all files in parallel and reports the results together
            val deferredResults = fileUris.map { fileUri ->
                async {
                    suspendUpload(activity, fileUri, awsData)
                }
            }
            val results = deferredResults.awaitAll()
            callback(results)
        }
    }

    private suspend fun suspendUpload(activity: Activity, fileUri: Uri, awsData: JSONObject): JSONObject {
        // Turns listener events into one suspending result: completion and error both resume with
        // their JSON, while progress, start, cancel and preparation events are ignored.
        return suspendCoroutine { continuation ->
            UploadManager().uploadFileToS3(activity, awsData, fileUri, object :
                CallDataMapper {
                override fun filePreparationStarted() {}
                override fun onProgressChanged(progress: Float?) {}
                override fun onStarted(count: Int) {}
                override fun onCancelled() {}
                override fun onCompletion(awsResponse: JSONObject?) {
                    // Success and failure are both plain JSONObjects in the combined list, so this
                    // flag is how the uploadFiles callback tells them apart.
                    awsResponse?.put("success", true);
                    continuation.resume(awsResponse!!)
                }

                override fun onError(error: JSONObject?) {
                    if (error != null) {
                        error.put("success", false);
                        continuation.resume(error)
                    }
                }

                override fun filePreparationCompleted() {}

            })
        }
    }
}
