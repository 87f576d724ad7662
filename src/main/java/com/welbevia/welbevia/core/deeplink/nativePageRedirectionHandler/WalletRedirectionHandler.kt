/*
 * Wallet link navigator that moves a new deeplink state machine to the rendered state for the URL
 * and then opens the wallet screen. It passes the source through and does not use the page type.
 */
package com.welbevia.welbevia.core.deeplink.nativePageRedirectionHandler

import android.content.Context
import android.net.Uri
import com.welbevia.reactnative.core.deeplink.DeeplinkPageNavigator
import com.welbevia.reactnative.core.deeplink.enums.PageType
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkState
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkStateMachine
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil

object WalletRedirectionHandler : DeeplinkPageNavigator {
    override fun navigateToPage(
        context: Context,
        pageType: PageType,
        source: String,
        deeplinkUrl: Uri
    ) {
        val stateMachine = DeeplinkStateMachine()
        // The link is marked rendered before the wallet screen opens.
        stateMachine.transitionTo(DeeplinkState.RenderedState, deeplinkUrl)
        NavigationUtil.startUcWalletActivity(context, source)
    }
}
