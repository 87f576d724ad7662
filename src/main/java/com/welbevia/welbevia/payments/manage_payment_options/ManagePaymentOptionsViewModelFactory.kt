/*
 * Factory that ignores modelClass and always builds ManagePaymentOptionsViewModel from the
 * injected network checker and data source.
 */
package com.welbevia.welbevia.payments.manage_payment_options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbevia.welbevia.payments.manage_payment_options.repository.ManagePaymentOptionDataSource
import com.welbevia.welbevia.ucshared.NetworkChecker

class ManagePaymentOptionsViewModelFactory internal constructor(
    private val networkUtils: NetworkChecker,
    private val managerPaymentOptionDataSource: ManagePaymentOptionDataSource
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked, so asking for another ViewModel class fails at the caller.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ManagePaymentOptionsViewModel(networkUtils, managerPaymentOptionDataSource) as T
    }
}
