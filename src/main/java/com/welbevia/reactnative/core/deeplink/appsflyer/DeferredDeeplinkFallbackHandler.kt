/*
 * Opens deferred AppsFlyer links that fail the new-scheme routing test.
 */
package com.welbevia.reactnative.core.deeplink.appsflyer

import android.content.Context
import android.net.Uri

interface DeferredDeeplinkFallbackHandler {

    fun handleFallback(context: Context, uri: Uri)
}
