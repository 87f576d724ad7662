/*
 * Payment capability data with a required gateway and native flag, and an optional redirect URL
 * and payload.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class ProcessPaymentPluginData(
    val gateway: String,
    val useNative: Boolean,
    val redirectUrl: String?,
    val data: ProcessPaymentPayloadWrapper?
) : BasePluginCapabilityData()
