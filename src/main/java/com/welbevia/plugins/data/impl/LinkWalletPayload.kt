/*
 * Groups five nullable strings for wallet linking, including token and OTP.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class LinkWalletPayload(
  val action: String?,
  val walletName: String?,
  val clientAuthToken: String?,
  val otp: String?,
  val walletId: String?
)
