/*
 * Pairs the onboarding OTP screen with its route path string.
 */
package com.welbevia.reactnative.utils.enums

enum class OnboardingScreen(val screenName: String) {
    ONBOARDING_OTP("onboarding/otp")
}
