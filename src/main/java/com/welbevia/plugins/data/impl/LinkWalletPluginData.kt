/*
 * Pairs a nullable gateway string with a required LinkWalletPayloadWrapper, compared by value.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class LinkWalletPluginData(
    val gateway: String?,
    val data: LinkWalletPayloadWrapper
) : BasePluginCapabilityData()
