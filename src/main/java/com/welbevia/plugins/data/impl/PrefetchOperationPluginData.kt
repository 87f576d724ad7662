/*
 * Immutable capability data pairing an optional gateway string with a required prefetch payload.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class PrefetchOperationPluginData(val gateway: String?, val data: PrefetchPayloadWrapper) :
    BasePluginCapabilityData()
