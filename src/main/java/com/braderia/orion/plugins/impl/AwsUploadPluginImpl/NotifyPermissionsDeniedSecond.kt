/*
 * Sends the listener's onError a JSON object whose "error" field reads "permissions denied".
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import com.welbevia.plugins.CallDataMapper
import org.json.JSONObject

internal fun notifyPermissionsDeniedSecond(listener: CallDataMapper) {
    val result = JSONObject()
    result.put("error", "permissions denied")
    listener.onError(result)
}
