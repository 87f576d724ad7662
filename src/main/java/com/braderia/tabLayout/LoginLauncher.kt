/*
 * Chooses which login flow to start for a user and passes the same arguments to either the
 * LoginFlowManager flow or the AuthActivityLauncher flow.
 */
package com.braderia.tabLayout

import androidx.fragment.app.FragmentActivity
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.Objects.LoginFlowManager
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.coordination.AuthActivityLauncher
import com.braderia.authenticationv2.model.UserType
import java.lang.ref.WeakReference

object LoginLauncher {
    fun launchLogin(
        startingActivity: WeakReference<FragmentActivity>,
        requestCode: Int,
        pageType: PresentationStyle,
        pageSource: String,
        model: LoginHelperModel?,
        loginCompletionCallback: LoginCompletionCallback,
        userType: UserType
    ) {
        // Checked first, so a consumer on the full-page onboarding screen always gets
        // LoginFlowManager, even when the revamp preference is on.
        if (userType == UserType.CONSUMER &&
            pageSource == "onboarding" &&
                pageType == PresentationStyle.FullPage) {
            LoginFlowManager.startLogin(startingActivity, requestCode, pageType,
                    pageSource, model, loginCompletionCallback)
        } else if (userType == UserType.PROVIDER ||
                (userType == UserType.CONSUMER &&
                        UcReactApplication.getInstance().preferencePlugin.getBoolean(
                                "login_revamp_enabled",
                                false
                        ))) {
            // Reached by every PROVIDER, and by a consumer outside that onboarding case when the
            // "login_revamp_enabled" preference is true (false when unset). Example: a consumer
            // with pageSource "profile" and the flag on lands here; with the flag off it goes to
            // the else branch.
            AuthActivityLauncher.launchAuthActivity(
                    startingActivity,
                    requestCode,
                    pageType,
                    pageSource,
                    model,
                    loginCompletionCallback
            )
        } else {
            // Handles consumers with the preference off, and any user type that is neither
            // CONSUMER nor PROVIDER.
            LoginFlowManager.startLogin(startingActivity, requestCode, pageType,
                    pageSource, model, loginCompletionCallback)
        }
    }
}
