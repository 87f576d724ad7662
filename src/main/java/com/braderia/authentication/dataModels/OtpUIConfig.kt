package com.braderia.authentication.dataModels

/**
 * Holds the OTP screen's title, subtitle, resend and proceed button titles, plus a validity
 * duration.
 */
data class OtpUIConfig(val title : String,
                       val subTitle : String,
                       val resendButtonTitle : String,
                       val proceedButtonTitle : String,
                       val otpValidityDuration : Long)
