package com.welbevia.welbevia.ucshared.callbacks

import com.welbevia.welbevia.ucshared.models.UserDetail

/** The screen a payment runs on: its payment loader, the payer's details once fetched, a cancelled payment. */
interface PaymentUiCallback {
    fun showPaymentLoader()
    fun hidePaymentLoader()
    fun onUserDetailsFetched(responseModel: UserDetail)
    fun onPaymentCancelled()
}
