/*
 * Public enum of five auth screens, each carrying a snake_case page string ending in _screen.
 */
package com.braderia.authenticationv2.model

enum class AuthScreen(val page: String) {
    LOGIN_SCREEN(page = "login_screen"),
    OTP_SCREEN(page = "otp_screen"),
    EMAIL_SCREEN(page = "email_screen"),
    BLOCKED_SCREEN(page = "blocked_screen"),
    RECOVERY_SCREEN(page = "recovery_screen")
}
