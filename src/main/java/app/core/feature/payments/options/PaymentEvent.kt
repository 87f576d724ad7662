package app.core.feature.payments.options

/** What the payment options view model asks its screen to do with the chosen option. */
sealed class PaymentEvent {
    /** Check the selected option and go on with it. */
    object Select : PaymentEvent()

    /** Check the submit response and submit the payment. */
    object Submit : PaymentEvent()

    /** Check the submit response and create the request. */
    object Create : PaymentEvent()
}
