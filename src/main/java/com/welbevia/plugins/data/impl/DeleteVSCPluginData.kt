/*
 * Pairs a nullable gateway string with a required DeleteVSCPayloadWrapper, compared by value.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class DeleteVSCPluginData(
    val gateway: String?,
    val data: DeleteVSCPayloadWrapper
) : BasePluginCapabilityData()
