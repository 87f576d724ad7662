/*
 * Opens a page of a given PageType, receiving its path and the originating deeplink URI.
 */
package com.welbevia.reactnative.core.deeplink

import android.content.Context
import android.net.Uri
import com.welbevia.reactnative.core.deeplink.enums.PageType

interface DeeplinkPageNavigator {
    fun navigateToPage(
        context: Context,
        pageType: PageType,
        path: String,
        deeplink: Uri
    )
}
