package app.core.consumer.payments.handlers.source

/** Where a payment is started from, as the backend and analytics name it. */
interface PaymentSourceProvider {
    fun getSource(isPostRequest: Boolean): String
}
