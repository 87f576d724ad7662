package app.core.consumer.payments.flow

/** What a payment is for: the request or cart it pays, and the body every payment call of the flow carries. */
interface PaymentFlowHandler {
    val source: String
    fun requestBody(): MutableMap<String, Any?>
}
