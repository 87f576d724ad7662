/*
 * Holds the code length and HMAC algorithm for one-time codes, and rejects negative lengths at
 * construction.
 */
package com.braderia.uicomponents.totp.hmac

import com.braderia.uicomponents.totp.HmacAlgorithm

open class HmacOTPConfig(
    val codeDigits: Int,
    val hmacAlgorithm: HmacAlgorithm
) {
    init {
        // Zero passes this check, and the generator then returns an empty code.
        require(codeDigits >= 0) { "Number of code digits must be positive." }
    }
}
