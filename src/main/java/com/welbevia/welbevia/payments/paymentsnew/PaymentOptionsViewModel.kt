package com.welbevia.welbevia.payments.paymentsnew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.welbevia.payments.PaymentsApi
import com.welbevia.welbevia.payments.data.PaymentsDataSource
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.utils.PreferenceStore
import core.app.features.payments.options.PaymentController

/**
 * The payment options screen's view model: its PaymentController over the screen's data source for the request
 * the screen was opened for (activity model).
 */
class PaymentOptionsViewModel(dataSource: PaymentsDataSource, model: PaymentsActivityModel?) : PaymentController(dataSource, model) {

    /** Takes the screen's collaborators as the screen hands them; the data source carries the API and the session key. */
    class Factory(
        private val dataSource: PaymentsDataSource,
        private val api: PaymentsApi,
        private val analyticsLogger: AnalyticsHandler,
        private val model: PaymentsActivityModel?,
        private val cartRepository: CartRepository,
        private val preferenceStore: PreferenceStore,
        private val sessionKey: String?,
        private val eventTracker: AnalyticsHandler
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PaymentOptionsViewModel(dataSource, model) as T
    }
}
