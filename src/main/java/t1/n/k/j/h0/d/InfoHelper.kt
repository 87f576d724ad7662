package t1.n.k.j.h0.d

import com.welbevia.welbevia.payments.paymentsnew.WalletBalanceCallback
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.postbox.request_models.wallet.consult_wallet_balance.response.ConsultWalletBalanceResponseModel
import platform.core.modules.common.network.request.NetworkRequest
import platform.core.modules.payments.parsers.DataResponseParser
import platform.core.network.callbacks.ErrorModel
import platform.core.network.callbacks.ResponseCallback

/** Reads a linked wallet's balance from the backend for the payment options screen. */
class InfoHelper {

    /** Asks the backend for the wallet's balance (by gateway, payment method, wallet id and token); the answer or the error goes to the callback on the main thread. */
    fun fetchWalletBalance(options: Options, callback: WalletBalanceCallback) {
        NetworkRequest.Builder<ConsultWalletBalanceResponseModel>()
            .url(EnvConstants.apiBaseUrlSecondary + "/v2/monet/customers/getWalletBalance")
            .body(mapOf("gateway_id" to options.gatewayId, "payment_method" to options.paymentMethod,
                "wallet_id" to options.walletId, "wallet_token" to options.walletToken))
            .parser(DataResponseParser(ConsultWalletBalanceResponseModel::class.java))
            .callback(object : ResponseCallback<ConsultWalletBalanceResponseModel>() {
                override fun onSuccess(responseModel: ConsultWalletBalanceResponseModel) {
                    callback.onSuccess(responseModel)
                }

                override fun onError(errorModel: ErrorModel) {
                    callback.onError(errorModel)
                }
            })
            .build()
            .execute()
    }
}
