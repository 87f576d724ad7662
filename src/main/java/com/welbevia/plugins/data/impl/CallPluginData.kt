/*
 * Immutable payload carrying one phone number for a plugin capability.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class CallPluginData(
    val phoneNumber: String
) : BasePluginCapabilityData()
