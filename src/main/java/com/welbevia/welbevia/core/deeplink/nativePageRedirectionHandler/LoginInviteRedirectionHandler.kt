/*
 * Routes the invite-and-refer link and marks the link rendered first. Logged-out users go through
 * a bottom-sheet login whose success opens the invite screen. Logged-in users go straight to that
 * screen.
 */
package com.welbevia.welbevia.core.deeplink.nativePageRedirectionHandler

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welbevia.reactnative.core.deeplink.DeeplinkPageNavigator
import com.welbevia.reactnative.core.deeplink.enums.PageType
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkState
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkStateMachine
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import java.lang.ref.WeakReference

object LoginInviteRedirectionHandler : DeeplinkPageNavigator {
    override fun navigateToPage(
        context: Context,
        pageType: PageType,
        source: String,
        deeplinkUrl: Uri
    ) {
        val stateMachine = DeeplinkStateMachine()
        // The rendered transition happens before the login check, so it is recorded even if the
        // user later skips login.
        stateMachine.transitionTo(DeeplinkState.RenderedState, deeplinkUrl)
        if (!LoginUtilImpl.isUserLoggedIn()) {
            // These are the same flags as the deeplink login in AuthenticationHandler, except for
            // the third argument, which is true here.
            val loginHelperModel = LoginHelperModel(
                null,
                true, true,
                true, false,
                true
            )
            // The context is cast to FragmentActivity with no catch, so any other context type
            // throws out of this method.
            NavigationUtil.startLoginV2(
                WeakReference(context as FragmentActivity?),
                "refer", InviteAfterLoginListener(),
                1000,
                PresentationStyle.BottomSheet, loginHelperModel
            )
        } else {
            NavigationUtil.startInviteAndReferActivity(context)
        }
    }

    internal class InviteAfterLoginListener :
        LoginCompletionCallback {
        /**
         * Skipping login ends the flow without opening the invite screen.
         */
        override fun onLoginSkipped(activity: WeakReference<FragmentActivity>, pageSource: String) {}
        override fun onLoginSuccess(
            activityRef: WeakReference<FragmentActivity>,
            pageSource: String,
            bundle: Bundle?
        ) {
            // If the activity reference has been cleared, nothing opens.
            val activity = activityRef.get()
            activity?.let { NavigationUtil.startInviteAndReferActivity(it) }
        }
    }
}
