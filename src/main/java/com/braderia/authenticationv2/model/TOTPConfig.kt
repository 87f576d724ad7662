/*
 * Parcelable TOTP settings: a secret, a time step measured in timeStepUnit, the code digit count
 * and an HMAC algorithm.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import com.braderia.uicomponents.totp.HmacAlgorithm
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

@Parcelize
data class TOTPConfig(
        val authSecret: String,
        val timeStep: Long,
        val timeStepUnit: TimeUnit,
        val codeDigits: Int,
        val hmacAlgorithm: HmacAlgorithm
) : Parcelable
