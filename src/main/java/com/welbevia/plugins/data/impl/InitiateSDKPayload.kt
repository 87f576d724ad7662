/*
 * Groups six nullable values, including a Boolean flag, kept from code shrinking by @Keep.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class InitiateSDKPayload(
  val action: String?,
  val merchantId: String?,
  val clientId: String?,
  val customerId: String?,
  val environment: String?,
  val eligibilityInInitiate: Boolean?
)
