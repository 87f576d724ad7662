/*
 * Uploads a file chosen by content URI as a multipart request through the application's network
 * plugin. uploadFile turns the URI into a File. performMultipartRequest then checks a device
 * condition through the device-info plugin and, if it passes, forwards every argument to
 * NetworkPlugin.uploadMultipart, which reports progress and results to the callback.
 */
package com.braderia.orion.plugins.impl

import android.app.Activity
import android.net.Uri
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.enums.MediaType2
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.FileUploadPlugin
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.welbevia.core.R
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.utils.showToast
import com.braderia.orion.utils.getFileFromUri
import com.braderia.orion.utils.getPath
import org.json.JSONObject
import java.io.File

object FileUploadPluginImpl : FileUploadPlugin() {

    /**
     * Both plugins are read lazily from the application singleton on first use, so that instance
     * must exist before the first upload.
     */
    private val deviceInfoPlugin: DeviceInfoPlugin by lazy {
        UcReactApplication.getInstance().deviceInfoPlugin
    }
    private val networkPlugin: NetworkPlugin by lazy {
        UcReactApplication.getInstance().networkPlugin
    }


    override fun uploadFile(
        activity: Activity,
        endpoint: String,
        fileType: MediaType2,
        contentUri: Uri,
        networkPluginData: NetworkPluginData?,
        optionalMap: HashMap<String, String>,
        iUploadProgressListener: PluginCallback<JSONObject, Throwable>
    ) {
        var file: File? = null

        try {
            // A direct filesystem path from getPath is preferred, and getFileFromUri is used only
            // when getPath gives null. Any exception leaves file null.
            file = getPath(activity, contentUri)?.let { File(it) } ?: getFileFromUri(activity, contentUri)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Without a resolved file the method returns silently and the callback receives nothing.
        file?.let {
            performMultipartRequest(
                activity,
                endpoint,
                fileType,
                it,
                networkPluginData
                    ?: NetworkPluginData(""),
                optionalMap,
                iUploadProgressListener
            )
        }
    }

    private fun performMultipartRequest(
        activity: Activity,
        endpoint: String,
        fileType: MediaType2,
        file: File,
        networkPluginData: NetworkPluginData,
        optionalMap: HashMap<String, String>,
        iUploadProgressListener: PluginCallback<JSONObject, Throwable>
    ) {
        val context = activity.applicationContext!!
        val isLocationEnabled = deviceInfoPlugin.isLocationEnabled(context)
        // When isLocationEnabled is false, a toast is shown and the method returns without calling
        // the callback, so the caller gets neither success nor error.
        if (!isLocationEnabled) {
            activity.getString(R.string.no_internet_access)?.showToast()
            return
        }
        networkPlugin.uploadMultipart(
            activity,
            endpoint,
            fileType,
            file,
            networkPluginData,
            optionalMap,
            iUploadProgressListener
        )

    }

}
