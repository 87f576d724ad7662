/*
 * Pairs a nullable gateway string with a required eligibility payload wrapper; equality compares
 * both values.
 */
package com.welbevia.plugins.data.impl

import com.welbevia.plugins.data.BasePluginCapabilityData

data class CheckEligibilityForInAppPaymentData(
    val gateway: String?,
    val data: CheckEligibilityForInAppPaymentPayloadWrapper
) : BasePluginCapabilityData()
