/*
 * Pairs a nullable gateway string with a required DelinkWalletPayloadWrapper, compared by value.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class DelinkWalletPluginData(
    val gateway: String?,
    val data: DelinkWalletPayloadWrapper
) : BasePluginCapabilityData()
