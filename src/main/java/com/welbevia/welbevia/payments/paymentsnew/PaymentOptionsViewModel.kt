package com.welbevia.welbevia.payments.paymentsnew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import core.app.features.payments.options.PaymentController

/**
 * The payment options screen's view model: its PaymentController for the request the screen was opened for
 * (activity model) and the payment session's key. The factory takes the screen's collaborators as the screen
 * hands them; requests go through the controller's backend client.
 */
class PaymentOptionsViewModel(model: PaymentsActivityModel?, sessionKey: String?) : PaymentController(model, sessionKey) {

    class Factory(
        private val dataSource: Any?,
        private val api: Any?,
        private val analyticsLogger: Any?,
        private val model: PaymentsActivityModel?,
        private val cartRepository: Any?,
        private val preferenceStore: Any?,
        private val sessionKey: String?,
        private val eventTracker: Any?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PaymentOptionsViewModel(model, sessionKey) as T
    }
}
