/*
 * Pairs a nullable gateway string with a required GetCardInfoPayloadWrapper, compared by value.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class GetCardInfoPluginData(
    val gateway: String?,
    val data: GetCardInfoPayloadWrapper
) : BasePluginCapabilityData()
