/*
 * Pairs a nullable gateway with the card payload, held in a field named payload rather than data.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class GetPaymentMetaDataPluginData(
    val gateway: String?,
    val payload: GetPaymentMetaDataPayload
) : BasePluginCapabilityData()
