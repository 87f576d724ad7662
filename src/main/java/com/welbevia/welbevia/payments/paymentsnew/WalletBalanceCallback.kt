package com.welbevia.welbevia.payments.paymentsnew

import com.welbevia.welbevia.ucshared.models.postbox.request_models.wallet.consult_wallet_balance.response.ConsultWalletBalanceResponseModel
import platform.core.network.callbacks.ErrorModel

/** The answer of a linked wallet's balance request. */
interface WalletBalanceCallback {
    fun onSuccess(responseModel: ConsultWalletBalanceResponseModel)
    fun onError(errorModel: ErrorModel)
}
