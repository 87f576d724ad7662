/*
 * Shows the profile screen, as a tab switch inside bottom navigation or as a standalone activity
 * elsewhere.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.content.Intent
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.bottomnavigation.ProfileActivity
import org.json.JSONObject
import plugin.utils.navigator.BaseScreenHandler

class ProfilePageHandler : BaseScreenHandler() {

    override val screenName: String get() {
        return "PROFILE_PAGE"
    }

    override fun launchScreen(jsonObject: JSONObject, activity: Activity) {
        if (activity is BottomNavigationBaseActivity)
            // Switches tabs in place without starting any activity.
            activity.openNavigationFragment(BottomNavigationTab.PROFILE.ordinal)
        else
            activity.startActivityForResult(Intent(activity, ProfileActivity::class.java), 1007)
    }

    override fun isHandled(): Boolean {
        return true
    }
}
