package com.welbevia.welbevia.payments.manage_payment_options

/**
 * UI states published by the ViewModel
 * for the screen to observe.
 */
sealed class ManagePaymentOptionsState {
    /**
     * DelinkCompleted follows every delink response, whether or not it succeeded.
     */
    object Success : ManagePaymentOptionsState()
    object Failure : ManagePaymentOptionsState()
    object Loading : ManagePaymentOptionsState()
    object DelinkCompleted : ManagePaymentOptionsState()
}
