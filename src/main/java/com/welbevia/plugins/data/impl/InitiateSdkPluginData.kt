/*
 * Adds a nullable forceInit flag beside the gateway and SDK payload wrapper, and all three take
 * part in equality.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class InitiateSdkPluginData(
    val gateway: String?,
    val forceInit: Boolean?,
    val data: InitiateSDKPayloadWrapper
) : BasePluginCapabilityData()
