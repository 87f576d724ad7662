/*
 * Maps each supported HMAC hash to the algorithm name given to javax.crypto Mac.
 */
package com.braderia.uicomponents.totp

enum class HmacAlgorithm(val macAlgorithmName: String) {
    SHA1("HmacSHA1"),
    SHA256("HmacSHA256"),
    SHA512("HmacSHA512");
}
