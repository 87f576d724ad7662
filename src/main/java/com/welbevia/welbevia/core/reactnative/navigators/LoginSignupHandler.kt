/*
 * Starts the full-page login flow from the caller's activity. When login succeeds, that activity
 * is finished, so the user leaves the screen that asked for login.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler
import java.lang.ref.WeakReference

class LoginSignupHandler : BaseScreenHandler() {
    override val screenName: String get() {
        return "LOGIN_SIGNUP"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // The flags are positional; their meaning is defined by LoginHelperModel.
        val helperModel = LoginHelperModel(null, true, false, false, false, false)

        // The caller must be a FragmentActivity, or the cast throws ClassCastException. The weak
        // reference lets the activity be collected while login runs; 102 is the request code.
        NavigationUtil.startLoginV2(WeakReference(activity as FragmentActivity), "profile", object : LoginCompletionCallback {
            override fun onLoginSuccess(activityRef: WeakReference<FragmentActivity>, pageSource: String, extras: Bundle?) {
                // If the activity is already gone, get returns null and nothing is finished.
                val act = activityRef.get()
                act?.finish()
            }

            // A skipped login leaves the calling activity open.
            override fun onLoginSkipped(fragmentActivity: WeakReference<FragmentActivity>, s: String) {
            }

        }, 102, PresentationStyle.FullPage,  helperModel)
    }
}
