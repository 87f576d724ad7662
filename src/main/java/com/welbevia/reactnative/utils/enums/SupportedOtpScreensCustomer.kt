/*
 * Customer screens that support OTP, each keyed by its screen name string.
 */
package com.welbevia.reactnative.utils.enums

enum class SupportedOtpScreensCustomer(
        val screenName: String
) {
    LOGIN("login")
}
