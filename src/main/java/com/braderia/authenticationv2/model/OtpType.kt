/*
 * Single-constant internal enum whose OTP constant carries the lowercase type string "otp".
 */
package com.braderia.authenticationv2.model

internal enum class OtpType(val type: String) {
    OTP(type = "otp")
}
