/*
 * Pairs a nullable gateway string with a required GetWalletPayloadWrapper, compared by value.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class GetWalletPluginData(
    val gateway: String?,
    val data: GetWalletPayloadWrapper
) : BasePluginCapabilityData()
