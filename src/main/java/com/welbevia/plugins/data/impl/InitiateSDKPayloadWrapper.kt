/*
 * Pairs a nullable request id and service with a required payload.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class InitiateSDKPayloadWrapper(
  val requestId: String?,
  val service: String?,
  val payload: InitiateSDKPayload
)
