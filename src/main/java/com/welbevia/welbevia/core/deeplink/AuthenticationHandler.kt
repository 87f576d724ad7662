/*
 * Deeplink step that makes the user log in before a link continues. validate decides whether login
 * is needed, and process opens the full-page login and keeps the processor callback. The
 * completion hooks later report to that stored callback: onComplete reports success and onStart
 * reports an error. The nested listener closes the login activity once login is skipped or
 * succeeds.
 */
package com.welbevia.welbevia.core.deeplink

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkBaseHandler
import com.welbevia.reactnative.core.deeplink.DeeplinkCompletionListener
import com.welbevia.reactnative.core.deeplink.ValidationType
import com.welbevia.reactnative.core.deeplink.processor.ProcessorCallback
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import java.lang.ref.WeakReference

class AuthenticationHandler : DeeplinkBaseHandler(), DeeplinkCompletionListener {

    /**
     * Set by process and null until then, so onStart and onComplete do nothing before a link is
     * processed.
     */
    private var callback: ProcessorCallback? = null

    override fun onStart() {
        callback?.onError(Exception("Login activity failed to respond correctly"))
    }

    override fun getValidationType(): ValidationType = ValidationType.AUTHENTICATION

    /**
     * Returns false whenever native params exist with authentication off. Otherwise login is
     * required only if the upfront login type is not DISABLED and no user is logged in. Example:
     * with no native params, a type other than DISABLED and a logged-out user, the result is true.
     */
    override fun validate(bundle: Bundle?): Boolean {
        val nativeParams = Deeplink.config.nativeParams
        if (nativeParams != null && !nativeParams.authentication) {
            return false
        }
        return ConfigUtil.getInstance().upfrontLoginType != ConfigUtil.UpfrontLoginType.DISABLED && !LoginUtilImpl.isUserLoggedIn()
    }

    override fun process(bundle: Bundle?, callback: ProcessorCallback) {
        try {
            this.callback = callback
            // A context that is not an Activity, or not a FragmentActivity in the cast below,
            // throws here and is reported through onError in the catch.
            val currentActivity = getContext() as Activity
            val loginHelperModel = LoginHelperModel(
                null,
                true, false,
                true, false,
                true
            )
            NavigationUtil.startLoginV2(
                WeakReference(currentActivity as FragmentActivity?), "deeplink_v2", LoginResultListener(),
                5003,
                PresentationStyle.FullPage, loginHelperModel
            )
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

    override fun onComplete() {
        callback?.onSuccess()
    }

    /**
     * Both outcomes finish the login activity if it still exists. A reference that has already
     * been cleared is ignored.
     */
    internal class LoginResultListener : LoginCompletionCallback {

        override fun onLoginSkipped(
            activityRef: WeakReference<FragmentActivity>,
            pageSource: String
        ) {
            val activity = activityRef.get() ?: return
            activity.finish()
        }

        override fun onLoginSuccess(
            activityRef: WeakReference<FragmentActivity>,
            pageSource: String,
            bundle: Bundle?
        ) {
            val activity = activityRef.get() ?: return
            activity.finish()
        }
    }
}
