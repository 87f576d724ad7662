package com.welbevia.welbevia.payments.wallet

import com.welbevia.welbevia.payments.redirect.WalletResultContract

/** The extra the wallet linking and confirmation screens take their model under and hand their result back under. */
object WalletIntentKeys {
    @JvmStatic
    fun extraKey(): String = WalletResultContract.getResultKey()
}
