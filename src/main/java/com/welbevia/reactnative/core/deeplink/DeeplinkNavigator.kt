/*
 * Supplies tab models, which may be null, and opens the default screen, with tab 0 and source
 * "deeplink_v2" unless given. Also registers a result listener.
 */
package com.welbevia.reactnative.core.deeplink

import android.content.Context
import com.welbevia.reactnative.core.deeplink.enums.TabModel

interface DeeplinkNavigator {
    fun getDeeplinkTypes(): ArrayList<TabModel>?
    fun openDefaultScreen(
        context: Context,
        selectedTabIndex: Int = 0,
        screenSource: String = "deeplink_v2"
    )
    fun setResultListener(
        context: Context,
        deeplinkResultListener: DeeplinkResultListener
    )
}
