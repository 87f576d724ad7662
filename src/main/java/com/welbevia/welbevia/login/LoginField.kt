/*
 * Names the login form targets, each paired with its string key.
 */
package com.welbevia.welbevia.login

enum class LoginField(val value: String) {
    TOAST("toast"),
    PHONE_FIELD("phone"),
    NAME_FIELD("name"),
    EMAIL_FIELD("email"),
    OTP("otp")

}
