/*
 * OTP-screen event constants, each exposing its snake_case event name string through value.
 */
package com.braderia.authentication.events

enum class OtpEvent(val value: String) {
    PageLoaded("otp_page_loaded"),
    ButtonClicked("otp_button_clicked"),
    OTPSuccess("otp_verification_success"),
    EditNumberClicked("edit_number_clicked"),
    ResendOtpClicked("resend_otp_button_clicked")
}
