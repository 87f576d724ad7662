/*
 * Share payload for a plugin; only appName counts toward data-class equality, hashCode, copy and
 * toString.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class ShareAppPluginData(
    var appName: String? = null
) : BasePluginCapabilityData() {
    var subject: String? = null
    var text: String? = null
    var imageUrl: String? = null
    var link: String? = null
}
