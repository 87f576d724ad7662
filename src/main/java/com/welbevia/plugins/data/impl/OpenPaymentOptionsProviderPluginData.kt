/*
 * Here gateway and useNative are non-null while the payload wrapper may be null, and all three
 * take part in equality.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class OpenPaymentOptionsProviderPluginData(
    val gateway: String,
    val useNative: Boolean,
    val data: OpenPaymentOptionsProviderPayloadWrapper?
) : BasePluginCapabilityData()
