/*
 * Video call capability data holding a caller name and optional JSON metadata, both reassignable
 * after construction.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData
import org.json.JSONObject

data class VideoCallReceiverPluginData(
    var callerName: String,
    var callMetaData: JSONObject?
) : BasePluginCapabilityData()
