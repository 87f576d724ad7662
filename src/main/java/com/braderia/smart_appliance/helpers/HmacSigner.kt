/*
 * Computes HMAC-SHA256 signatures as lowercase hex using the shared key. sign signs the timestamp
 * alone, while verify compares a received value with the signature of the timestamp plus suffix.
 * key and suffix are mutable process-wide state, so set them before signing.
 */
package com.braderia.smart_appliance.helpers

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacSigner {
    var key: String = ""
    var suffix: String = ""

    fun sign(timestamp: String): String {
        return hmacSha256(key, timestamp)
    }

    fun hmacSha256(key: String, message: String): String {
        val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(secretKeySpec)
        val hash = mac.doFinal(message.toByteArray(Charsets.UTF_8))
        // Each byte becomes two hex digits, so a 32-byte digest yields 64 characters.
        return hash.joinToString("") { "%02x".format(it) }
    }

    /**
     * A null timestamp is inserted as the text "null".
     */
    fun signWithSuffix(timestamp: String?): String {
        return hmacSha256(key, "$timestamp$suffix")
    }

    fun verify(timestamp: String?, receivedKey: String): Boolean {
        // Exact string comparison, so letter case of the hex matters.
        return signWithSuffix(timestamp) == receivedKey
    }
}
