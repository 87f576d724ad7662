/*
 * Provider screens that support OTP, each keyed by its screen name path.
 */
package com.welbevia.reactnative.utils.enums

enum class SupportedOtpScreensProvider(
        val screenName: String
) {
    ONBOARDING_OTP("onboarding/otp")
}
