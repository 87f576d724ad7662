/*
 * Wraps a required link-wallet payload with nullable request id and service.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class LinkWalletPayloadWrapper(
  val requestId: String?,
  val service: String?,
  val payload: LinkWalletPayload
)
