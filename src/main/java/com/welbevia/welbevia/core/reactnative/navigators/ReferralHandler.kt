/*
 * Opens the invite-and-refer screen for the REFERRAL screen name, but only for a logged-in user. A
 * logged-in user goes straight there. Otherwise a bottom-sheet login is started with a callback
 * that opens the screen only after login succeeds, and only if the activity can still be reached
 * through its weak reference. Skipping login ends the flow with nothing opened.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import java.lang.ref.WeakReference
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class ReferralHandler: BaseScreenHandler() {

    override val screenName: String get() = "REFERRAL"

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
            val isLoggedIn = LoginUtilImpl.isUserLoggedIn()
            if(!isLoggedIn){
                // Carries the login info text shown on the sheet plus five flags, which are passed
                // to the login flow as given.
                val loginHelperModel =
                    LoginHelperModel(
                        ToastMessenger.getInstance().getString(
                            StringResources.login_info_text),
                        false,
                        false,
                        false,
                        false,
                        true
                    )
                // The cast needs a FragmentActivity, and any other Activity throws
                // ClassCastException here. The weak reference keeps the login flow from holding
                // the activity alive while the user logs in.
                com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil.startLoginV2(
                    WeakReference(activity as FragmentActivity),
                    "refer",
                    object : LoginCompletionCallback {
                        override fun onLoginSuccess(
                            activityRef: WeakReference<FragmentActivity>,
                            pageSource: String,
                            bundle: Bundle?
                        ) {
                            // If the activity was destroyed during login, get() returns null and
                            // nothing is opened.
                            activityRef.get()?.let {
                                com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil.startInviteAndReferActivity(
                                    it
                                )
                            }
                        }

                        override fun onLoginSkipped(
                            activity: WeakReference<FragmentActivity>,
                            pageSource: String
                        ) {

                        }
                    }, 1000, PresentationStyle.BottomSheet,
                    loginHelperModel
                )
                }
            else {
                NavigationUtil.startInviteAndReferActivity(activity)
            }
    }
}
