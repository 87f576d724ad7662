/*
 * Computes a counter-based one-time code. The counter is written as eight bytes, signed with HMAC
 * under the configured algorithm, cut down to a 31-bit integer and reduced to the configured
 * number of decimal digits. A new Mac is created and keyed on every call, so no state is kept
 * between calls.
 */
package com.braderia.uicomponents.totp.hmac

import java.nio.ByteBuffer

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.math.pow

class HmacOTPGenerator(
    private val secret: ByteArray,
    private val config: HmacOTPConfig
) {
    fun generateCode(counter: Long): String {
        if (config.codeDigits <= 0) return ""

        val counterBytes: ByteBuffer = ByteBuffer.allocate(8)
        // ByteBuffer is big-endian by default, so counter 1 becomes seven zero bytes followed by
        // 0x01.
        counterBytes.putLong(0, counter)

        val hmacAlgorithmName = config.hmacAlgorithm.macAlgorithmName
        val mac = Mac.getInstance(hmacAlgorithmName)
        mac.init(SecretKeySpec(secret, "RAW"))
        val hash = mac.doFinal(counterBytes.array())

        // Dynamic truncation: four bytes starting at the offset given by the low nibble of the last byte
        val offset = (hash.last().toInt() and 0xF).toByte()
        val truncated: ByteBuffer =
            ByteBuffer.allocate(4)
        for (i in 0..3) {
            // The offset is at most 15, so indexes reach at most 18, which is inside even the
            // 20-byte SHA-1 digest.
            truncated.put(i, hash[i + offset])
        }
        // Clearing the top bit makes the int read next non-negative, so the modulo cannot give a
        // negative code.
        truncated.put(0, (truncated[0].toInt() and 0x7F).toByte())

        // With 6 digits the divisor is 1,000,000; a remainder of 12345 is padded to "012345"
        // below.
        var code = truncated.int % 10.0.pow(config.codeDigits.toDouble()).toInt()
        return code.toString().padStart(config.codeDigits, '0')
    }
}
