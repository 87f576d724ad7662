/*
 * Holds the action, wallet name and client auth token for creating a wallet.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class CreateWalletPayload(
    val action: String?,
    val walletName: String?,
    val clientAuthToken: String?
)
