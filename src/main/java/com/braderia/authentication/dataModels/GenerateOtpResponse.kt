/*
 * Result of OTP generation: whether an OTP was generated, whether the user already exists, and any
 * missing fields, possibly null.
 */
package com.braderia.authentication.dataModels

import androidx.annotation.Keep

@Keep
data class GenerateOtpResponse(
    val otpGenerated: Boolean,
    val isExistingUser: Boolean,
    val missingFields: List<MissingFieldType>?
)
