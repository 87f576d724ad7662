package app.customer.modules.shared.session.user

import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

/** The signed-in user, as LoginUtilImpl knows them. */
object UserSession {
    fun userId(): String? = LoginUtilImpl.getUserId()
}
