package app.platform.main.shared.user

import android.util.Patterns
import com.welbevia.welbevia.ucshared.models.PhoneData

/**
 * Client-side checks of a form's fields. Each returns whether the value passes and runs onError
 * when it does not.
 */
object InputValidators {
    /** A name of at least two letters. */
    @JvmStatic
    fun validateName(name: String?, onError: () -> Unit): Boolean = check(name != null && name.trim().length >= 2, onError)

    /** A ten-digit mobile number. */
    @JvmStatic
    fun validatePhone(phone: PhoneData, onError: () -> Unit): Boolean =
        check(phone.phoneNumber.filter { it.isDigit() }.length == 10, onError)

    /** An email address; an empty one passes unless it is required. */
    @JvmStatic
    fun validateEmail(email: String?, required: Boolean, onError: () -> Unit): Boolean =
        check(if (email.isNullOrEmpty()) !required else Patterns.EMAIL_ADDRESS.matcher(email).matches(), onError)

    private fun check(valid: Boolean, onError: () -> Unit): Boolean {
        if (!valid) onError()
        return valid
    }
}
