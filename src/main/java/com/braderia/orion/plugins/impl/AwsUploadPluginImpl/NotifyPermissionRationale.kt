/*
 * Reports a "show permission rationale" error to the listener as a JSON object passed to onError.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import com.welbevia.plugins.CallDataMapper
import org.json.JSONObject

internal fun notifyPermissionRationale(listener: CallDataMapper) {
    val result = JSONObject()
    result.put("error", "show permission rationale")
    listener.onError(result)
}
