/*
 * Reports a "permissions denied" error to the listener as a JSON object passed to onError.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import com.welbevia.plugins.CallDataMapper
import org.json.JSONObject

internal fun notifyPermissionsDeniedFirst(listener: CallDataMapper) {
    val result = JSONObject()
    result.put("error", "permissions denied")
    listener.onError(result)
}
