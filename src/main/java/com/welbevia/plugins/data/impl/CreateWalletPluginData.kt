/*
 * Pairs a nullable gateway string with a required wallet-creation payload wrapper, compared by
 * value.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class CreateWalletPluginData(

    val gateway: String?,
    val data: CreateWalletPayloadWrapper
) : BasePluginCapabilityData()
