/*
 * Resolves the manager's content URI to a file path and records the file's size, MIME type and
 * media type on the manager. It then runs compression and AWS credential fetching concurrently in
 * the caller's scope, and starts the S3 upload once both finish. If the path cannot be resolved,
 * the error is reported on the main dispatcher and no work starts.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import android.app.Activity
import android.content.Context
import com.braderia.orion.utils.getPath
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun CoroutineScope.prepareCompressedFile(manager: UploadManager, activity: Activity) {
    // A thrown lookup error is turned into null, so it takes the same "unable to read file" path
    // as a missing result.
    val data = try {
        getPath(activity, manager.contentUri)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    val originalFile = data?.let { File(it) }
    if (originalFile == null) {
        withContext(Dispatchers.Main) {
            val result = JSONObject()
            result.put("error", "unable to read file")
            manager.awsUploadCallbackListener.onError(result)
        }
        return
    }

    manager.originalFileSize = AwsUploadUtil.getFileSizeInKb(originalFile)
    val context: Context = activity.applicationContext
    val mimeType = AwsUploadUtil.getMimeType(context, manager.contentUri)
    manager.originalFileMimeType = mimeType
    val type: String = AwsUploadUtil.getSelectedMediaType(mimeType).type
    manager.fileType = type

    // Start compression and credential fetch before awaiting either
    val compressJob = async {
        // After the early return, data is known to be non-null, so the let block always runs.
        data?.let { manager.compressFile(activity, it, originalFile) }
    }
    val awsTokenJob = async { manager.fetchAwsCredentials() }

    // Wait for both to complete before performing upload
    compressJob.await()
    awsTokenJob.await()

    // Both awaits must return first; if either job fails, await rethrows and the upload is
    // skipped.
    manager.performS3Upload(activity)
}
