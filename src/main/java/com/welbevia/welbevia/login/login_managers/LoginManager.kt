package com.welbevia.welbevia.login.login_managers

import android.content.Context
import com.welbevia.welbevia.login.UcLoginUtils

/**
 * The login sheet's manager: a typed number goes to the presenter as the sign-up form; a number
 * picked from Google's credential hint is split from its country code and shown in the field.
 */
class LoginManager(context: Context, callback: ManagerCallback) : PhoneLoginManager(context, callback) {

    interface Listener : ManagerCallback

    enum class InputSource { TEXT, GOOGLE_CREDENTIAL_API }

    class LoginRequest(val data: Map<String?, Any?>?, val credentialId: String?, val source: InputSource)

    override fun handleData(data: Any) {
        if (data !is LoginRequest) return
        when (data.source) {
            InputSource.TEXT -> {
                phoneNumber = (data.data?.get("phone") as? Map<*, *>)?.get("phone_number")?.toString()
                email = data.data?.get("user_email")?.toString()
                @Suppress("UNCHECKED_CAST")
                callback.submitSignUpData(data.data as Map<String, Any?>?)
            }
            InputSource.GOOGLE_CREDENTIAL_API -> {
                val number = data.credentialId.orEmpty()
                val country = UcLoginUtils.getCountriesFromPhoneNumberWithIsd(number)?.firstOrNull()
                // A number of no known country is shown whole, for the user to mend.
                phoneNumber = if (country == null) number else number.trim().substring(country.isdCode.length)
                callback.showError(phoneNumber)
            }
        }
    }
}
