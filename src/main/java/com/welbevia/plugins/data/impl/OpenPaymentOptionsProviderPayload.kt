/*
 * Immutable request values for opening payment options; action and orderId must be given, every
 * other field defaults to null, and endUrls holds untyped elements.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class OpenPaymentOptionsProviderPayload(
    val clientId: String? = null,
    val action: String,
    val merchantKeyId: String? = null,
    val environment: String? = null,
    val orderId: String,
    val amount: String? = null,
    val endUrls: ArrayList<Any>? = null,
    val orderDetails: String? = null,
    val signature: String? = null,
    val language: String? = null,
    val merchantId: String? = null,
    val customerId: String? = null,
    val customerMobile: String? = null
)
