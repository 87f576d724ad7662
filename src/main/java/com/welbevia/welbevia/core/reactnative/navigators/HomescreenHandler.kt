/*
 * Picks how to show a home tab, depending on what kind of activity the caller is. It either
 * switches in place, hands off to the tab landing coordinator, or starts the bottom navigation
 * activity afresh.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.bottomnavigation.orion.TabLandingCoordinator
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.AppUtils
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class HomescreenHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "HOMESCREEN"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        val tabId = jsonObject.optString("tabId")
        when {
            // tabId must be the exact name of a BottomNavigationTab constant, or valueOf throws.
            // For example, "PROFILE" opens the fragment at PROFILE.ordinal.
            activity is BottomNavigationBaseActivity && !tabId.isNullOrEmpty() -> activity.openNavigationFragment(
                    BottomNavigationTab.valueOf(tabId).ordinal)
            // This branch is reached when the first one fails, including when tabId is empty, and
            // valueOf still needs a valid constant name. If getInstance returns null, the
            // comparison is false and control falls to else.
            AppUtils.isTabLandingActive()
                    && activity == TabLandingCoordinator.getInstance()?.rootView -> {
                val key = TabLandingCoordinator.toTabKey(BottomNavigationTab.valueOf(tabId))
                TabLandingCoordinator.getInstance()?.switchToTab(key)
            }
            else -> NavigationUtil.startBottomNavigationActivity(activity, BottomNavigationTab.HOME.ordinal)
        }
    }

    override fun isHandled(): Boolean {
        return true
    }
}
