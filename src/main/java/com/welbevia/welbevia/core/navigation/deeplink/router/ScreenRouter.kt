package com.welbevia.welbevia.core.navigation.deeplink.router

import android.content.Context
import android.os.Bundle
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil

/**
 * Opens a screen by the name its callers give it. "post_request_screen" is the request's
 * post-request (booking) page; a name it does not know opens nothing.
 */
object ScreenRouter {
    @JvmStatic
    fun openScreen(context: Context, screenName: String, id: String?, extras: Bundle?) {
        val intent = when (screenName) {
            "post_request_screen" -> NavigationUtil.getPostRequestActivityIntent(context, id)
            else -> return
        }
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }
}
