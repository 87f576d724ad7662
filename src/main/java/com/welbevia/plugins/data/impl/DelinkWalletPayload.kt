/*
 * Holds a wallet delink request's action, client token, wallet id and name.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class DelinkWalletPayload(
        val action: String?,
        val clientAuthToken: String?,
        val walletId: String?,
        val walletName: String?
)
