package com.welbevia.welbevia.core.deeplink

import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkHandler2
import com.welbevia.reactnative.helper.JSHelperCompanion
import com.welbevia.reactnative.core.deeplink.ValidationType
import com.welbevia.reactnative.core.deeplink.processor.BottomTabsProcessor
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.common.util.Navigation.models.HomeActivityModel
import com.welbevia.welbevia.core.wallet_new.UcWalletActivity
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The deeplink flow as the app's start sets it up: its checks, and home at the tab a link names. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkNavigatorImplTest {

    private fun openWithTabKey(tabKey: String): HomeActivityModel {
        // The deeplink loggers use the React host's plugins and bundle version (React is off at start for now).
        JSHelperCompanion.getInstance(ReactTestHost.context)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.getSharedPreferences("uc_constant", 0).edit()
            .putString("bottom_navigation_tabs", """[{"key":"home"},{"key":"bookings"}]""").commit()
        ConfigUtil.instance = null
        BottomTabsProcessor(activity).process(bundleOf("tab_key" to tabKey))
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(BottomNavigationBaseActivity::class.java.name, home.component!!.className)
        return home.getParcelableExtra("data")!!
    }

    @Test
    fun aLinksTabKeyOpensHomeAtThatTabAfterTheAppsChecks() {
        assertEquals(listOf(ValidationType.PARAMS, ValidationType.LOCATION, ValidationType.AUTHENTICATION),
            Deeplink.getDeeplinkHandlerMap().keys.toList())
        assertEquals(BottomNavigationTab.BOOKINGS.ordinal, openWithTabKey("bookings").requestCode)
    }

    @Test
    fun aStaticPageLinkOpensItsNativeScreenOverHome() {
        // the app's own React host and plugins (its deeplink plugin resolves the static pages)
        LocationUtilImpl.setLocationData { cityKey = "city_bangalore_v2"; lat = 12.96f; long = 77.63f }
        LoginUtilImpl.setUserData(UserData().apply { userId = "u-dl"; alternatePhone = "session-dl" })
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // "wallet" is a static page: pageAlias Wallet, a native page
            DeeplinkHandler2(activity, Uri.parse("https://www.services.example/wallet?uc_new_flow=true")).startProcessing()
            // the latest first: the wallet over the home
            assertEquals(UcWalletActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(BottomNavigationBaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            LoginUtilImpl.logoutUser()
        }
    }
}
