/*
 * Pairs a nullable gateway string with a required DeEnrollVSCPayloadWrapper, compared by value.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class DeEnrollVSCPluginData(
    val gateway: String?,
    val data: DeEnrollVSCPayloadWrapper
) : BasePluginCapabilityData()
