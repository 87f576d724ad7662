/*
 * Declares the two payment-option calls, loading saved options and removing one, each reporting
 * back through a ManagePaymentOptionResponseListener.
 */
package com.welbevia.welbevia.payments.manage_payment_options.repository

interface ManagePaymentOptionDataSource {

    fun fetchPaymentOptions(responseListener: ManagePaymentOptionResponseListener)

    fun removePaymentMode(
        paymentMode: String?,
        upiId: ArrayList<Int>?,
        gatewayId: Int?,
        cardToken: String?,
        walletId: String?,
        customerId: String?,
        responseListener: ManagePaymentOptionResponseListener
    )
}
