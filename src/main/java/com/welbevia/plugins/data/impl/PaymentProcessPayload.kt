package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

/**
 * The payload of a payment to process; the arguments are positional in this order.
 */
@Keep
data class PaymentProcessPayload(
    val action: String,
    val orderId: String,
    val custVpa: String?,
    val displayNote: String?,
    val clientAuthToken: String?,
    val paymentMethod: String?,
    val payWithApp: String?,
    val cardNumber: String?,
    val cardExpMonth: String?,
    val cardExpYear: String?,
    val cardSecurityCode: String?,
    val cardBin: String?,
    val emiBank: String?,
    val cardToken: String?,
    val nameOnCard: String?,
    val emiType: String?,
    val emiTenure: Int?,
    val directWalletToken: String?,
    val sdkPresent: String?,
    val saveToLocker: Boolean?,
    val showLoader: Boolean?,
    val upiSdkPresent: Boolean?,
    val isEmi: Boolean?,
    val endUrls: ArrayList<Any?>?,
    val allowedMethods: ArrayList<Any?>?,
    val application: String?,
    val walletName: String?,
    val walletId: String?,
    val paymentMethodType: String?,
    val redirectUrl: String?,
    val authType: String?,
    val amount: String?,
    val shouldCreateMandate: Boolean?,
    val tokenize: Boolean?,
    val mandateType: String?,
    val offers: ArrayList<Any?>?
)
