/*
 * Names where a login or signup error is shown, and pairs each channel with a string value.
 */
package com.welbevia.welbevia.login

interface LoginSignupContract {

    enum class ErrorChannel(val value: String) {
        TOAST("toast"),
        PHONE_FIELD("phone"),
        NAME_FIELD("name"),
        EMAIL_FIELD("email"),
        OTP("otp");
    }

}
