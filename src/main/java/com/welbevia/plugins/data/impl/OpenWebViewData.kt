/*
 * Holds a nullable page title and a URL that can be reassigned after construction.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class OpenWebViewData(
    var url: String?,
    val pageTitle: String?
) : BasePluginCapabilityData()
