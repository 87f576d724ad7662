package com.welbevia.plugins.type

import android.app.Activity
import android.net.Uri
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.enums.MediaType2
import org.json.JSONObject

/**
 * Takes the file as a Uri and allows null callData, whereas NetworkPlugin.uploadMultipart takes a
 * File and non-null data.
 */
abstract class FileUploadPlugin : BasePlugin() {
    /**
     * Uploads a file to the specified URL.
     *
     * @param activity The host Activity.
     * @param url The destination server endpoint.
     * @param mediaType The category of the file.
     * @param fileUri The URI of the file to be uploaded.
     * @param callData Optional request data.
     * @param headers Additional HTTP headers for the request.
     * @param callback Receives the [JSONObject] response or a [Throwable].
     */
    abstract fun uploadFile(
        activity: Activity,
        url: String,
        mediaType: MediaType2,
        fileUri: Uri,
        callData: NetworkPluginData?,
        headers: HashMap<String, String>,
        callback: PluginCallback<JSONObject, Throwable>
    )
}
