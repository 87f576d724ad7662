/*
 * Immutable payload of booking and payment fields for a third-party event, where every field may
 * be null.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

import com.welbevia.plugins.data.BasePluginCapabilityData

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
data class ThirdPartyEventPluginData(
    val userSubscriptionID: String?,
    val categoryKey: String?,
    val requestId: String?,
    val amount: Double?,
    val paymentMode: String?,
    val preRequestCode: String?,
    val bookingTime: String?,
    val fireCleverTap: Boolean?,
    val eventPageSource: String?
) : BasePluginCapabilityData()
