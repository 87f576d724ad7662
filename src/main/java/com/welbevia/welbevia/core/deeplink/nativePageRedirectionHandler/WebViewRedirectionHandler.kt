/*
 * Opens in-app web view links, but only for URLs on the configured environment host. Any other URL
 * is dropped with no state change and no screen.
 */
package com.welbevia.welbevia.core.deeplink.nativePageRedirectionHandler

import android.content.Context
import android.net.Uri
import com.welbevia.reactnative.core.deeplink.DeeplinkPageNavigator
import com.welbevia.reactnative.core.deeplink.enums.PageType
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkState
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkStateMachine
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.common.CookieUtil

object WebViewRedirectionHandler : DeeplinkPageNavigator {
    override fun navigateToPage(
        context: Context,
        pageType: PageType,
        source: String,
        deeplinkUrl: Uri
    ) {
        // A URI with no host is compared as the text "null", so it matches only if the configured
        // host is that exact text.
        if (EnvConstants.host == deeplinkUrl.host.toString()) {
            val stateMachine = DeeplinkStateMachine()
            stateMachine.transitionTo(DeeplinkState.RenderedState, deeplinkUrl)
            // The web view gets the full URL and the base cookies converted to a string, and its
            // last argument is null.
            NavigationUtil.startUcWebViewActivity(
                context, deeplinkUrl.toString(),
                CookieUtil.getBaseCookies().toString(), null
            )
        }
    }
}
