/*
 * Sends a deeplink the app cannot serve to the web. It logs a redirected_to_web error event under
 * the context's simple class name, lets the init data listener, when present, open the default
 * screen tagged deeplink_web_fallback, and then launches the original url outside the app.
 */
package com.welbevia.reactnative.core.deeplink.fallbackHandling

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkAnalytics
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkEvent

class WebFallback(private val context: Context, private val deeplinkUrl: Uri) {

    fun redirectToWeb(){
        val screenName = context.javaClass.simpleName

        DeeplinkAnalytics.trackDeeplinkEvent(screenName,
        "redirected_to_web",
        DeeplinkEvent.DEEPLINK_ERROR.value)

        // The default screen is requested before the browser opens.
        Deeplink.getInitDataListener()?.openDefaultScreen(context, screenSource = "deeplink_web_fallback")

        // Open the url in a browser; the selector limits resolution to apps handling http links

        val selectorIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))

        // The base intent carries the real deeplink url that the chosen app receives.
        val baseIntent = Intent()
        baseIntent.action = Intent.ACTION_VIEW
        baseIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        baseIntent.data = deeplinkUrl
        // With a selector set, Android picks the handler by matching the selector instead of the
        // base intent. An app that registers only the deeplink's own host or scheme is therefore
        // not chosen unless it also handles plain http links.
        baseIntent.selector = selectorIntent

        context.startActivity(baseIntent)
    }

}
