/*
 * Wraps one ApiClient and offers one method per payment endpoint. Each method posts the caller's
 * body map to a fixed path from the companion object and hands the caller's ApiCallback straight
 * to the client. The constructor is private, so every caller shares the single INSTANCE.
 */
package com.welbevia.welbevia.payments

import app.core.consumer.common.network.ApiClient
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback

/**
 * The payment options screen's backend calls: one JSON POST per endpoint through the payment screens' ApiClient
 * (answered on the main thread).
 */
class PaymentsApi private constructor(private val client: ApiClient) {

    /**
     * The body is sent as the caller built it (PaymentsDataSource adds the request id, the session
     * key and the gift card), and the method returns whatever ApiClient.post returns.
     */
    fun getPaymentOptions(body: Map<String, Any?>, callback: ApiCallback) = client.post(PAYMENT_OPTIONS, body, callback)

    fun paymentAction(body: Map<String, Any?>, callback: ApiCallback) = client.post(PAYMENT_ACTION, body, callback)

    fun createRequest(body: Map<String, Any?>, callback: ApiCallback) = client.post(CREATE_REQUEST, body, callback)

    fun pay(body: Map<String, Any?>, callback: ApiCallback) = client.post(PAY, body, callback)

    fun placeBooking(body: Map<String, Any?>, callback: ApiCallback) = client.post(PLACE_BOOKING, body, callback)

    fun getEmiPlans(body: Map<String, Any?>, callback: ApiCallback) = client.post(EMI_PLANS, body, callback)

    fun checkWalletEligibility(body: Map<String, Any?>, callback: ApiCallback) = client.post(WALLET_ELIGIBILITY, body, callback)

    fun getWalletBalance(body: Map<String, Any?>, callback: ApiCallback) = client.post(WALLET_BALANCE, body, callback)

    companion object {
        const val PAYMENT_OPTIONS = "/v2/monet/customers/getPaymentOptions"
        const val PAYMENT_ACTION = "/v2/monet/customers/paymentAction"
        // CREATE_REQUEST and PAY sit under the growth paths, while the other six endpoints are
        // under monet.
        const val CREATE_REQUEST = "/v2/growth/checkout/createRequest"
        const val PAY = "/v2/growth/booking/pay"
        const val PLACE_BOOKING = "/v2/monet/customers/placeBooking"
        const val EMI_PLANS = "/v2/monet/customers/getEmiPlans"
        const val WALLET_ELIGIBILITY = "/v2/monet/customers/checkWalletEligibility"
        const val WALLET_BALANCE = "/v2/monet/customers/getWalletBalance"

        // @JvmField lets Java read PaymentsApi.INSTANCE as a plain static field; the instance is
        // built once, from ApiClient.getInstance(), when the companion object loads.
        @JvmField
        val INSTANCE = PaymentsApi(ApiClient.getInstance())
    }
}
