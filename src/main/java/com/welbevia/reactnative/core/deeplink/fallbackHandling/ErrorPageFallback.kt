/*
 * Handles a deeplink that cannot be served. It logs a redirected_to_error_page error event under
 * the context's simple class name, lets the init data listener open the default screen, then opens
 * the React Native pageNotFound screen.
 */
package com.welbevia.reactnative.core.deeplink.fallbackHandling

import android.content.Context
import android.os.Bundle
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent
import com.welbevia.reactnative.views.ReactNativeLauncher

class ErrorPageFallback(private val context: Context) {

    fun redirectToErrorPage(){
        val screenName = context.javaClass.simpleName

        DeeplinkAnalytics.trackDeeplinkEvent(
            screenName,
            "redirected_to_error_page",
            DeeplinkEvent.DEEPLINK_ERROR.value)
        
        // If no listener is set, this step is skipped, but the error page still opens.
        Deeplink.getInitDataListener()?.openDefaultScreen(
            context,
            screenSource = "deeplink_native_fallback")


        // pageNotFound is launched after the default screen, with an empty Bundle of props.
        ReactNativeLauncher.openScreen(
            context,
            "pageNotFound",
            Bundle()
        )
    }

}
