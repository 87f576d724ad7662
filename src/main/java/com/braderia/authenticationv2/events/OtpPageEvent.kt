/*
 * OTP-page events mapped to strings, covering entry, success, timer expiry, SMS or WhatsApp
 * resend, and going back.
 */
package com.braderia.authenticationv2.events

enum class OtpPageEvent(val value: String) {
    PageLoaded("otp_page_loaded"),
    OTPEntered("entered_otp"),
    OTPSuccess("otp_verification_success"),
    TimerExpired("timer_expired"),
    ResendSMS("resend_sms_clicked"),
    ResendWhatsApp("resend_whatsapp_clicked"),
    OTPNavigateBack("otp_navigate_back");
}
