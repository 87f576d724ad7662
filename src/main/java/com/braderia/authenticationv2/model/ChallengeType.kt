/*
 * Internal enum pairing the TOTP and CAPTCHA challenge constants with lowercase type strings.
 */
package com.braderia.authenticationv2.model

internal enum class ChallengeType(val type: String) {
    TOTP(type = "totp"),
    CAPTCHA(type = "captcha")
}
