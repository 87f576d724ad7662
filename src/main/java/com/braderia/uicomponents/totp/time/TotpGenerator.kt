/*
 * Turns a timestamp into a time-step counter and hands it to HmacOTPGenerator, so every moment
 * inside one step yields the same code. TOTPConfiguration supplies the step length and unit and
 * also serves as the HMAC config.
 */
package com.braderia.uicomponents.totp.time

import com.braderia.uicomponents.totp.hmac.HmacOTPGenerator

import java.util.concurrent.TimeUnit

import kotlin.math.floor

class TotpGenerator(
    val secret: ByteArray,
    val config: TOTPConfiguration
) {
    private val hmacGenerator = HmacOTPGenerator(secret, config)

    fun toTimeStepCounter(timestamp: Long): Long {
        if (config.timeStep == 0L) return 0

        // With a 30-second step the divisor is 30000 ms, so timestamp 95000 gives floor(3.17) = 3.
        return floor(timestamp / TimeUnit.MILLISECONDS.convert(config.timeStep, config.timeStepUnit).toDouble())
            .toLong()
    }

    fun generateNow(): String = generateAt(System.currentTimeMillis())

    fun generateAt(timestamp: Long): String = hmacGenerator.generateCode(toTimeStepCounter(timestamp))
}
