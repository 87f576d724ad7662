/*
 * Builds the request body for paying an existing request and tags it with the provider's
 * post-request source.
 */
package app.core.consumer.payments.handlers

import android.content.Context
import app.core.consumer.payments.flow.PaymentFlowHandler
import app.core.consumer.payments.handlers.source.PaymentSourceProvider

/** Paying for a request already made (a booking waiting for its payment). */
class PostRequestFlowHandler(context: Context, private val cartId: String?, private val bookingId: String?,
                             private val subscriptionInfo: String?, private val requestId: String?,
                             private val serviceName: String?, sourceProvider: PaymentSourceProvider,
                             private val environment: String) : PaymentFlowHandler {
    override val source = sourceProvider.getSource(true)

    /**
     * Each call returns a new map, and booking_id falls back to the request id: with bookingId
     * null and requestId "r1", both fields carry "r1".
     */
    override fun requestBody(): MutableMap<String, Any?> = mutableMapOf("customer_request_id" to requestId,
        "booking_id" to (bookingId ?: requestId), "cart_id" to cartId, "subscription_plan_id" to subscriptionInfo,
        "category_key" to serviceName, "source" to source, "environment" to environment)
}
