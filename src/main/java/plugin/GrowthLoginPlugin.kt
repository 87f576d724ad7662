package plugin

import android.app.Activity
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.LoginPlugin
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

/**
 * The app's login plugin in the React and Orion registries (written from its callers: the
 * registries and OnboardingManager). It answers from the stored login.
 */
object GrowthLoginPlugin : LoginPlugin() {

    /**
     * The request code the login screen is started for (999, as the wallet and referral screens use).
     */
    @JvmStatic
    fun getTimeout(): Int = 999

    override fun getAccessToken(): String = LoginUtilImpl.getUserToken() ?: ""

    override fun logout(activity: Activity) {
        AppUtil.logoutIfLoggedIn(activity)
    }

    override fun checkSession(baseActivity: Activity, iPluginCapabilityListener: PluginCallback<Boolean, Throwable>) {
        iPluginCapabilityListener.success(LoginUtilImpl.isUserLoggedIn())
    }

    override fun refreshSession(activity: Activity, iPluginCapabilityListener: PluginCallback<Boolean, Throwable>) {
        iPluginCapabilityListener.success(LoginUtilImpl.isUserLoggedIn())
    }

    override fun fetchUserId(activity: Activity, mLoginListener: PluginCallback<String, Throwable>) {
        val userId = LoginUtilImpl.getUserId()
        if (userId != null) mLoginListener.success(userId) else mLoginListener.error(IllegalStateException("Not logged in"))
    }
}
