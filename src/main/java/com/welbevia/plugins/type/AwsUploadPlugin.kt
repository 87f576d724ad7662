/*
 * Defines an abstract upload contract: uploadToAws sends one Uri with credentials and a
 * CallDataMapper, while uploadFiles sends an array of Uris.
 */
package com.welbevia.plugins.type

import android.app.Activity
import android.net.Uri
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.CallDataMapper
import com.welbevia.plugins.enums.CaptureSource
import org.json.JSONObject

abstract class AwsUploadPlugin : BasePlugin() {
    abstract fun uploadToAws(
        activity: Activity, awsCredentials: JSONObject, filePath: Uri, callingClass: CallDataMapper, mCaptureFileMode: CaptureSource?
    )
    /**
     * Results come back as a list of JSONObject through the callback, not as a return value.
     */
    abstract fun uploadFiles(
        activity: Activity, fileUris: Array<Uri>, awsData: JSONObject, callback: (List<JSONObject>) -> Unit
    )
}
