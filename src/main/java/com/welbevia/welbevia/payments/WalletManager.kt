package com.welbevia.welbevia.payments

import android.content.Context
import com.welbevia.welbevia.payments.options.PaymentOptionsViewModel

/** Whether a wallet can pay now, as its last status says. */
object WalletManager {
    @JvmStatic
    fun isWalletReady(context: Context, walletName: String?, forceRefresh: Boolean, status: PaymentOptionsViewModel.WalletStatus?): Boolean =
        status?.isReady ?: false
}
