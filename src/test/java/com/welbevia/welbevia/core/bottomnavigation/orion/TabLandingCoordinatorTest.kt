/*
 * Checks the tab-landing flow and the TabLandingCoordinator singleton. Activity tests turn on the
 * bottom-tab v2 flag, build BottomNavigationBaseActivity, take the TabLayoutActivity intent it
 * records and build that screen from it. Coordinator tests call createInstance and then act on
 * getInstance. The coordinator, the flag, the subscribed state in ConfigUtil and the login all
 * outlive a test, so the @After hook resets each of them.
 */
package com.welbevia.welbevia.core.bottomnavigation.orion

import com.braderia.tabLayout.models.PageType
import com.braderia.tabLayout.models.TabConfig
import com.braderia.tabLayout.models.TabIcon
import com.braderia.tabLayout.models.TabPageConfig
import com.google.gson.JsonObject
import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.braderia.tabLayout.views.TabLayoutActivity
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.app_icon.SubscribedUser
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.models.appconfig.FeatureFlag
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabLandingCoordinatorTest {

    @After
    fun end() {
        // The safe call covers tests that never created a coordinator; ending it clears the
        // tab-landing active state.
        TabLandingCoordinator.getInstance()?.end()
        PrefsUtil.putBoolean(FeatureFlag.FEATURE_FLAG_BOTTOM_TAB_V2.key, false)
        // The subscribed flag is written through ConfigUtil's editor, and apply() commits it.
        ConfigUtil.getInstance().apply { saveUserSubscribed(false); editor.apply() }
        LoginUtilImpl.logoutUser()
    }

    /** A Plus member's tab landing offers the Plus icon; taking it puts that icon on the launcher. */
    @Test
    fun theTabLandingOffersAPlusMemberThePlusIcon() {
        LoginUtilImpl.setUserData(UserData().apply { userId = "u_tab_icon"; alternatePhone = "session_tab_icon" })
        // With the flag on, the home's first recorded start is the tab landing read below.
        PrefsUtil.putBoolean(FeatureFlag.FEATURE_FLAG_BOTTOM_TAB_V2.key, true)
        val home = Robolectric.buildActivity(BottomNavigationBaseActivity::class.java).setup().get()
        val tabLanding = shadowOf(home).nextStartedActivity
        // the start's own config loads settle first; then the member's app config says subscribed
        val end = System.currentTimeMillis() + 2_000
        // A fixed two-second drain lets the start's own config loads finish, so they cannot
        // overwrite the subscribed value set next.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        ConfigUtil.getInstance().apply { saveUserSubscribed(true); editor.apply() }
        val tabs = Robolectric.buildActivity(TabLayoutActivity::class.java, tabLanding).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The offer is a DialogFragment tagged normal_to_plus; the cast fails the test if the tag
        // is absent or names another kind of fragment.
        val prompt = tabs.supportFragmentManager.findFragmentByTag("normal_to_plus") as DialogFragment
        // Taking the offer is what switches the launcher entry.
        prompt.requireView().findViewById<View>(R.id.positiveCta).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This query lists the app's enabled MAIN/LAUNCHER activities. single() requires exactly
        // one, so the old entry must be off and SubscribedUser on.
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(UcSharedApplication.appContext.packageName)
        assertEquals(SubscribedUser::class.java.name,
            UcSharedApplication.appContext.packageManager.queryIntentActivities(main, 0).single().activityInfo.name)
    }

    /** The tab landing asks to post notifications, which it can be given only when the app declares it. */
    @Test
    fun theTabLandingAsksForNotificationsTheAppDeclares() {
        PrefsUtil.putBoolean(FeatureFlag.FEATURE_FLAG_BOTTOM_TAB_V2.key, true)
        val home = Robolectric.buildActivity(BottomNavigationBaseActivity::class.java).setup().get()
        val tabs = Robolectric.buildActivity(TabLayoutActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires the last permission request to have asked for exactly one permission.
        val asked = shadowOf(tabs).lastRequestedPermission.requestedPermissions.single()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked)
        val app = UcSharedApplication.appContext
        // The asked permission must also be in the manifest's requested permissions, which
        // GET_PERMISSIONS reads.
        assertTrue(app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.contains(asked))
    }

    @Test
    fun theTabLandingIsActiveWhileACoordinatorLivesAndOnlyASecondBackLeaves() {
        // Only createInstance is called here; no activity is built, yet the tab landing must count
        // as active.
        TabLandingCoordinator.createInstance()
        val coordinator = TabLandingCoordinator.getInstance()!!
        assertTrue(AppUtils.isTabLandingActive())
        assertTrue(coordinator.onBackPress())   // the first press only warns
        // The second press returns false, meaning the press is no longer consumed and the screen
        // may leave.
        assertFalse(coordinator.onBackPress())
        coordinator.end()
        assertFalse(AppUtils.isTabLandingActive())
    }

    @Test
    fun aClickedRewardsTabLosesItsDotForGood() {
        TabLandingCoordinator.createInstance()
        // A rewards TabConfig is built by hand with empty icon strings, position 2 and its dot
        // shown, as a tap would deliver it.
        val rewards = TabConfig(BottomTabKey.REWARDS.value, "Rewards", TabIcon("", ""), 2,
            TabPageConfig(PageType.NATIVE, BottomTabKey.REWARDS.value, JsonObject()), isDotVisible = true)
        TabLandingCoordinator.getInstance()!!.onTabSelect(rewards)
        // The click is recorded in preferences, so the dot's removal outlasts the coordinator.
        assertTrue(PrefsUtil.getBoolean(TabLandingCoordinator.REWARDS_TAB_CLICKED_KEY, false))
    }
}
