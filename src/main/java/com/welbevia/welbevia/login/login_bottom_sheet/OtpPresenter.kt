/*
 * After login, sends the stored WhatsApp opt-in when the remote config allows it, then requests
 * the user details. When the details arrive it only shows loading. Everything else comes from
 * LoginSignUpPresenter.
 */
package com.welbevia.welbevia.login.login_bottom_sheet

import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.welbevia.login.LoginSignUpPresenter
import com.welbevia.welbevia.login.UcLoginInfoProvider
import com.welbevia.welbevia.login.UcLoginRequests
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.models.UserDetail
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.ucshared.utils.SharedPreferenceStore

class OtpPresenter(private val mView: OtpBottomSheetView) : LoginSignUpPresenter(mView, DefaultAnalyticsSender, LoginUtilImpl, SharedPreferenceStore) {

    /**
     * Only shows loading here; no navigation follows in this class.
     */
    override fun onUserDetailReceived(userDetail: UserDetail) {
        mView.showLoading()

    }

    override fun navigateAfterLogin() {
        updateWhatsappOptIn()
        // The opt-in update is sent before the user-details fetch.
        UcLoginRequests.fetchUserDetails(this)
    }

    private fun updateWhatsappOptIn() {
        val isOptInEnabled = ConfigUtil.getInstance().isWhatsappOptinEnabled
        // Both the config flag and the stored preference must be true, so the value passed on is
        // always true and a false preference is never sent.
        if (isOptInEnabled && PrefsUtil.getBoolean("whatsapp_optin", false)) {
            UcLoginInfoProvider.updateWhatsAppPermission(PrefsUtil.getBoolean("whatsapp_optin", false))
        }
    }
}
