package app.core.features.shared.config

import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

/** The app's own settings: its name as the launcher shows it. */
object AppConfig {
    val appName: String
        get() = UcSharedApplication.appContext.applicationInfo.loadLabel(UcSharedApplication.appContext.packageManager).toString()

    /** The line the link-wallet dialog shows: the signed-in user's phone number, which the wallet is linked to (as the older payment screen shows it). */
    @JvmStatic
    fun getLinkWalletInfo(): String? = LoginUtilImpl.getUserPhoneNumber()
}
