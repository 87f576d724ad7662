/*
 * Fallback page navigator that opens no screen itself. It only moves a newly created deeplink
 * state machine to the rendered state for the given URL, and it ignores the context, page type and
 * source.
 */
package com.welbevia.welbevia.core.deeplink.nativePageRedirectionHandler

import android.content.Context
import android.net.Uri
import com.welbevia.reactnative.core.deeplink.DeeplinkPageNavigator
import com.welbevia.reactnative.core.deeplink.enums.PageType
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkState
import com.welbevia.reactnative.core.deeplink.stateMachine.DeeplinkStateMachine

object DefaultPageRedirectionHandler : DeeplinkPageNavigator {
    override fun navigateToPage(
        context: Context,
        pageType: PageType,
        source: String,
        deeplinkUrl: Uri
    ) {
        val stateMachine = DeeplinkStateMachine()
        stateMachine.transitionTo(DeeplinkState.RenderedState, deeplinkUrl)
    }
}
