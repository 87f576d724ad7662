package com.welbevia.plugins.type

import android.app.Activity
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.enums.MediaType2
import java.io.File
import org.json.JSONObject

/**
 * sendGet yields a JSONObject on success and sendPost a raw String; both report errors as
 * JSONObject.
 */
abstract class NetworkPlugin : BasePlugin() {
    /**
     * Sends an HTTP GET request to the specified URL.
     *
     * @param url              The endpoint URL.
     * @param data             The [NetworkPluginData] containing request parameters or body info.
     * @param headers          A map of HTTP headers to include in the request.
     * @param callback         Callback to receive the [JSONObject] response or an error [JSONObject].
     */
    abstract fun sendGet(
        url: String,
        data: NetworkPluginData,
        headers: HashMap<String, String>,
        callback: PluginCallback<JSONObject, JSONObject>
    )

    /**
     * Sends an HTTP POST request to the specified URL.
     *
     * @param url              The endpoint URL.
     * @param data             The [NetworkPluginData] containing the request body/payload.
     * @param headers          A map of HTTP headers to include in the request.
     * @param callback         Callback to receive the string response or a [JSONObject] on error.
     */
    abstract fun sendPost(
        url: String,
        data: NetworkPluginData,
        headers: HashMap<String, String>,
        callback: PluginCallback<String, JSONObject>
    )

    /**
     * fileUri is a java.io.File, not a Uri, and data is non-null, unlike
     * FileUploadPlugin.uploadFile.
     */
    abstract fun uploadMultipart(
        activity: Activity,
        url: String,
        mediaType: MediaType2,
        fileUri: File,
        data: NetworkPluginData,
        headers: HashMap<String, String>,
        callback: PluginCallback<JSONObject, Throwable>
    )
}
