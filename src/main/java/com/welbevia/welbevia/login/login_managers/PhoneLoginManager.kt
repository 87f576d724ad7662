package com.welbevia.welbevia.login.login_managers

import android.content.Context

/**
 * Login by phone number: remembers the number and e-mail the OTP was asked for until the user
 * edits that field again.
 */
open class PhoneLoginManager(context: Context, callback: ManagerCallback) : BaseLoginManager(context, callback) {

    var phoneNumber: String? = null
        protected set
    var email: String? = null
        protected set
    var isOtpSent = false
        private set

    fun resetPhoneField() {
        phoneNumber = null
        isOtpSent = false
    }

    fun resetEmailField() {
        email = null
    }

    fun onOtpSent() {
        isOtpSent = true
    }

    override fun handleData(data: Any) {}
}
