package modules.client.app.login

import com.welbevia.analytics_client.ucanalytics.AnalyticsSink
import com.welbevia.welbevia.login.LoginSignUpPresenter
import com.welbevia.welbevia.login.UcLoginInfoProvider
import com.welbevia.welbevia.login.UcLoginRequests
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.models.UserDetail
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import com.welbevia.welbevia.ucshared.utils.PreferenceStore
import com.welbevia.welbevia.ucshared.utils.PrefsUtil

/**
 * The full-page login's presenter (written from LoginSignupActivity): the shared login presenter;
 * once logged in the WhatsApp opt-in is sent, the user's details are fetched and the screen closes.
 */
class LoginPresenterImpl(
    private val view: LoginView,
    analyticsHandler: AnalyticsSink,
    loginUtil: LoginUtil,
    preferenceUtil: PreferenceStore
) : LoginSignUpPresenter(view, analyticsHandler, loginUtil, preferenceUtil) {

    override fun navigateAfterLogin() {
        if (ConfigUtil.getInstance().isWhatsappOptinEnabled && PrefsUtil.getBoolean("whatsapp_optin", false)) {
            UcLoginInfoProvider.updateWhatsAppPermission(true)
        }
        UcLoginRequests.fetchUserDetails(this)
        view.finishWithResult()
    }

    override fun onUserDetailReceived(userDetail: UserDetail) {}
}
