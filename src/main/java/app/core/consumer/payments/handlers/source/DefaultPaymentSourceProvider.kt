package app.core.consumer.payments.handlers.source

/** The app's own payment screen: before the request is made (pre) or for a made request (post). */
class DefaultPaymentSourceProvider : PaymentSourceProvider {
    override fun getSource(isPostRequest: Boolean) = if (isPostRequest) "post_request_payment" else "pre_request_payment"
}
