package app.client.consumer.payments.options

/** Which backend answer of the payment options screen has arrived (NetworkStatus stands for this class). */
sealed class PaymentNetworkStatus {
    /** The payment options were loaded (or their load failed: the options error says). */
    object OptionsLoaded : PaymentNetworkStatus()

    /** A payment was submitted for the request; the submit response says how. */
    object RequestSubmitted : PaymentNetworkStatus()

    /** The request was created with its payment mode; the create response says how. */
    object RequestCreated : PaymentNetworkStatus()
}
