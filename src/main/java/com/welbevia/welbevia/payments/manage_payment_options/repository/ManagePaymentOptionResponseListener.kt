/*
 * Receives results of ManagePaymentOptionDataSource calls; one listener serves both the options
 * fetch and the remove call, plus failure and network-error signals.
 */
package com.welbevia.welbevia.payments.manage_payment_options.repository

import com.welbevia.welbevia.payments.manage_payment_options.model.DelinkOrRemoveResponseModel
import com.welbevia.welbevia.payments.manage_payment_options.model.ManagePaymentOptionResponseModel

interface ManagePaymentOptionResponseListener {
    fun onPaymentOptionsLoaded(response: ManagePaymentOptionResponseModel)
    fun onFailure()
    fun onNetworkError()
    fun onDelinkOrRemoveResponse(response: DelinkOrRemoveResponseModel)
}
