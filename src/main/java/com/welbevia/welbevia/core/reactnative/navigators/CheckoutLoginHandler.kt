/*
 * Handles "LOGIN_FLOW" by starting the login flow as a bottom sheet from a React activity, then
 * settling that activity's pending JavaScript promise with the outcome. The activity's identifier
 * is captured before login starts and serves as the promise key in both callbacks. Success
 * resolves the promise with true and the login bundle, while skipping resolves it with false and
 * null.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welbevia.reactnative.modules.impl.NavigationModule
import com.welbevia.reactnative.views.UcReactActivity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler
import java.lang.ref.WeakReference

class CheckoutLoginHandler : BaseScreenHandler() {
    override val screenName: String get() {
        return "LOGIN_FLOW"
    }

    fun expectsResult(): Boolean {
        return true
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        // The cast requires a UcReactActivity and throws ClassCastException otherwise. A null
        // identifier means neither callback settles any promise.
        val requestCode: String? = (activity as UcReactActivity).identifier

        val loginHelperModel = LoginHelperModel(null, false, false, false, false, true)
        // The activity is wrapped in a WeakReference, so the login flow does not hold it strongly.
        // "summary" is passed as the page source, and the sheet presentation is chosen by
        // PresentationStyle.BottomSheet.
        NavigationUtil.startLoginV2(
            WeakReference(activity as FragmentActivity),
            "summary",
            object : LoginCompletionCallback {
                override fun onLoginSuccess(
                    activity: WeakReference<FragmentActivity>,
                    pageSource: String,
                    bundle: Bundle?
                ) {
                    requestCode?.let {
                        NavigationModule.getInstance()
                            .handlePromise(it, true, bundle)
                    }
                }

                override fun onLoginSkipped(
                    activity: WeakReference<FragmentActivity>,
                    pageSource: String
                ) {
                    requestCode?.let {
                        NavigationModule.getInstance()
                            .handlePromise(it, false, null)
                    }

                }
            }, 1000, PresentationStyle.BottomSheet, loginHelperModel
        )
    }
}
