package com.welbevia.welbevia.payments.redirect

/** The extra under which the wallet linking and confirmation screens hand back their result. */
object WalletResultContract {
    @JvmStatic
    fun getResultKey() = "wallet_result"
}
