package com.welbevia.welbevia.payments.wallet.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback
import com.welbevia.welbevia.ucshared.network.builders.ApiRequest
import com.welbevia.welbevia.ucshared.network.builders.ApiRequestBuilder

/** The wallet's answer to an OTP: linked (with its token and balance) or why not. */
class WalletValidationResponse(
    @SerializedName("linked") val linked: Boolean,
    @SerializedName("wallet_token") val walletToken: String?,
    @SerializedName("current_balance") val currentBalance: Double?,
    @SerializedName("message") val message: String?
)

/** Links a wallet to the customer: the wallet sends an OTP to the customer's phone, the OTP links it. */
class WalletRepository {
    fun sendOtp(paymentMethod: String?, onDone: (Boolean, String?) -> Unit) =
        post("/v2/monet/customers/wallet/sendOtp", mapOf("payment_method" to paymentMethod)) { data, error -> onDone(data != null, error) }

    fun verifyOtp(paymentMethod: String?, otp: String, onDone: (WalletValidationResponse?, String?) -> Unit) =
        post("/v2/monet/customers/wallet/verifyOtp", mapOf("payment_method" to paymentMethod, "otp" to otp)) { data, error ->
            onDone(data?.let { Gson().fromJson(it, WalletValidationResponse::class.java) }, error)
        }

    private fun post(path: String, body: Map<String, Any?>, onDone: (String?, String?) -> Unit) {
        ApiRequestBuilder<Map<String, Any?>>().setRequest(object : ApiRequest { override val path = path })
            .setBody(body)
            .setCallback(object : ApiCallback {
                override fun onSuccess(data: String) = onDone(data, null)
                override fun onError(code: Int, message: String?) = onDone(null, message)
            }).build().execute()
    }
}
