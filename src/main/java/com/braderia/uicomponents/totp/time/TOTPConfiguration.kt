package com.braderia.uicomponents.totp.time

import com.braderia.uicomponents.totp.HmacAlgorithm
import com.braderia.uicomponents.totp.hmac.HmacOTPConfig
import java.util.concurrent.TimeUnit

/**
 * A time-based code: one counter step lasts timeStep timeStepUnits.
 */
class TOTPConfiguration(
    val timeStep: Long,
    val timeStepUnit: TimeUnit,
    codeDigits: Int,
    hmacAlgorithm: HmacAlgorithm
) : HmacOTPConfig(codeDigits, hmacAlgorithm)
