package app.core.features.common.utils

import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

/** The signed-in session as the app stores it. */
object SessionUtils {
    fun isLoggedIn(): Boolean = LoginUtilImpl.isUserLoggedIn()
}
