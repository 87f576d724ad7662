package com.welbevia.welbevia.payments.data

import android.content.Context
import com.google.gson.Gson
import com.welbevia.welbevia.payments.PaymentsApi
import com.welbevia.welbevia.payments.manage_payment_options.model.EmiPlansResponseModel
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.payments.postbox.response.PaymentOptionsResponseBaseModel
import com.welbevia.welbevia.payments.paymentsnew.response.EligibilityData
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentOptionEligibilityResponseModel
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.ucshared.models.GiftCardContext
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback
import org.json.JSONObject
import platform.core.network.callbacks.ErrorModel
import t1.n.k.j.h0.d.InfoHelper

/**
 * The payment options screen's data: every call names the pre/post request (customer_request_id), the payment
 * session and the gift card in use, goes through PaymentsApi and answers the parsed model, or the backend's error
 * (code 0: no connection).
 */
class PaymentsDataSource(
    private val context: Context,
    val sessionKey: String,
    val requestId: String?,
    val giftCardContext: GiftCardContext?,
    val infoHelper: InfoHelper,
    private val api: PaymentsApi = PaymentsApi.INSTANCE
) {
    interface Callback<T> {
        fun onSuccess(result: T)
        fun onError(error: ErrorModel)
    }

    /** The request's own keys plus the call's. */
    fun body(vararg pairs: Pair<String, Any?>): Map<String, Any?> {
        val map = linkedMapOf<String, Any?>("customer_request_id" to requestId, "payment_session_id" to sessionKey)
        giftCardContext?.let { map["gift_card_context"] = it }
        pairs.forEach { map[it.first] = it.second }
        return map
    }

    private fun <T> parsed(type: Class<T>, callback: Callback<T>) = object : ApiCallback {
        override fun onSuccess(data: String) = callback.onSuccess(Gson().fromJson(data, type))
        override fun onError(code: Int, message: String?) = callback.onError(ErrorModel(code, message))
    }

    fun fetchPaymentOptions(categoryKey: String?, callback: Callback<PaymentOptionsResponseBaseModel>) =
        api.getPaymentOptions(body("category_key" to categoryKey), parsed(PaymentOptionsResponseBaseModel::class.java, callback))

    /** The state of the chosen mode (offers, coupon, summary): action, mode, bank/wallet/card codes and coupon. */
    fun paymentAction(creditApplied: Boolean, couponCode: String?, paymentMode: String?, code: String?, cardBin: String?,
                      offerCode: String?, hasCoupon: Boolean, callback: Callback<PaymentActionResponseBaseModel>) =
        api.paymentAction(body("payment_mode" to paymentMode, "code" to code, "card_bin" to cardBin, "offer_code" to offerCode,
            "coupon_code" to couponCode.takeIf { hasCoupon }, "credits_applied" to creditApplied),
            parsed(PaymentActionResponseBaseModel::class.java, callback))

    /** Creates the request paid by the mode; the answer names the gateway transaction to pay, if any. */
    fun createRequest(creditApplied: Boolean, couponCode: String?, paymentMode: String?, paymentModeKey: String?,
                      callback: Callback<PaymentsSubmitOrCreateRequestResponseModel>) =
        api.createRequest(body("pre_request_id" to requestId, "payment_mode" to paymentMode, "payment_mode_key" to paymentModeKey,
            "credit_applied" to creditApplied, "coupon_code" to couponCode),
            parsed(PaymentsSubmitOrCreateRequestResponseModel::class.java, callback))

    /** Pays the request online by the mode; the answer is the submitted payment (the gateway's order, customer and token; "payment": the attempt). */
    fun pay(paymentMode: String?, pgType: String?, code: String?, cardBin: String?, offerCode: String?, couponCode: String?,
            amount: Double, creditApplied: Boolean, cardReference: String?, callback: Callback<JSONObject>) =
        api.pay(body("payment_mode" to paymentMode, "pg_type" to pgType, "code" to code, "card_bin" to cardBin,
            "offer_code" to offerCode, "coupon_code" to couponCode, "amount" to amount, "credits_applied" to creditApplied,
            "card_reference" to cardReference), object : ApiCallback {
            override fun onSuccess(data: String) = callback.onSuccess(JSONObject(data))
            override fun onError(code: Int, message: String?) = callback.onError(ErrorModel(code, message))
        })

    /** Confirms the request to be paid in cash / after the service. */
    fun placeBooking(paymentMode: String?, paymentModeKey: String?, couponCode: String?, creditApplied: Boolean,
                     callback: Callback<JSONObject>) =
        api.placeBooking(body("payment_mode" to paymentMode, "payment_type" to paymentModeKey, "coupon_code" to couponCode,
            "credits_applied" to creditApplied), object : ApiCallback {
            override fun onSuccess(data: String) = callback.onSuccess(JSONObject(data))
            override fun onError(code: Int, message: String?) = callback.onError(ErrorModel(code, message))
        })

    fun fetchEmiPlans(callback: Callback<EmiPlansResponseModel>) =
        api.getEmiPlans(body(), parsed(EmiPlansResponseModel::class.java, callback))

    /** Whether the wallets may pay the amount, by payment method. */
    fun checkWalletEligibility(amount: Double, userId: String?, gatewayId: Int?,
                               callback: Callback<Map<String?, EligibilityData>>) =
        api.checkWalletEligibility(body("amount" to amount, "user_id" to userId, "gateway_id" to gatewayId), object : ApiCallback {
            override fun onSuccess(data: String) {
                callback.onSuccess(PaymentOptionEligibilityResponseModel.fromJson(JSONObject(data)).eligibility.orEmpty().associateBy { it.paymentMethod })
            }

            override fun onError(code: Int, message: String?) = callback.onError(ErrorModel(code, message))
        })
}
