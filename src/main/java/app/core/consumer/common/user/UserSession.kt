package app.core.consumer.common.user

import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

/** The signed-in user as the payment screens read them. */
object UserSession {
    val userId: String? get() = LoginUtilImpl.getUserId()
    val phoneNumber: String? get() = LoginUtilImpl.getUserPhoneNumber()
}
