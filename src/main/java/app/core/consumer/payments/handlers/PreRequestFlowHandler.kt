package app.core.consumer.payments.handlers

import android.content.Context
import app.core.consumer.payments.flow.PaymentFlowHandler
import app.core.consumer.payments.handlers.source.PaymentSourceProvider

/** Paying before the request is made: the cart and its items are what is paid for. */
class PreRequestFlowHandler(context: Context, private val environment: String, private val cartId: String?,
                            private val cartItems: List<Any?>?, sourceProvider: PaymentSourceProvider) : PaymentFlowHandler {
    override val source = sourceProvider.getSource(false)

    override fun requestBody(): MutableMap<String, Any?> = mutableMapOf("cart_id" to cartId, "cart_items" to cartItems,
        "source" to source, "environment" to environment)
}
