/*
 * Checks two launcher features under Robolectric: dynamic shortcuts ordered by tracked category
 * use, and the switch from the normal launcher entry to the subscribed one after the upgrade
 * prompt is accepted. The first test reads the platform ShortcutManager from the app context and
 * compares shortcut ids. The second test needs a fixed order of steps: set a logged-in user, start
 * an activity, save the subscribed flag, then run the icon check. After that it drains pending
 * fragment transactions and the main looper, taps the prompt's positive button, and drains the
 * looper again.
 */
package com.welbevia.welbevia.core.shortcut

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.app_icon.AppIconManager
import com.welbevia.welbevia.core.app_icon.NormalUser
import com.welbevia.welbevia.core.app_icon.SubscribedUser
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShortcutHelperTest {

    @Test
    fun theMostUsedCategoriesLeadTheShortcutsAndSearchIsAlwaysThere() {
        val manager = UcSharedApplication.appContext.getSystemService(ShortcutManager::class.java)
        manager.trackShortcutUsed(Categories.AC_SERVICE_REPAIR.categoryKey)
        manager.trackShortcutUsed("no_such_category")   // unknown keys change nothing
        // Ids come from the same manager right after tracking, so the two track calls above must
        // run first for the order to hold.
        val ids = manager.dynamicShortcuts.map { it.id }
        // Removing "search_category" leaves only the category shortcuts, compared in exact order:
        // the tracked AC_SERVICE_REPAIR comes first, then SALON_AT_HOME.
        assertEquals(listOf(Categories.AC_SERVICE_REPAIR.name, Categories.SALON_AT_HOME.name), ids - "search_category")
        // Search is still listed even though it was never tracked, so its presence does not depend
        // on usage.
        assertTrue("search_category" in ids)
        // The home opens first, then the category's questions.
        assertEquals(2, manager.dynamicShortcuts.first { it.id == Categories.AC_SERVICE_REPAIR.name }.intents.size)
    }

    /**
     * Builds a MAIN/LAUNCHER intent limited to this package and requires exactly one match.
     * single() throws on zero or two matches, so each later assertion also checks that only one
     * launcher entry is enabled.
     */
    private fun launcherIcon(): String {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(UcSharedApplication.appContext.packageName)
        return UcSharedApplication.appContext.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
    }

    @Test
    fun aPlusMemberWhoTakesTheNewIconFindsItOnTheLauncher() {
        // With no user set yet, NormalUser is the launcher entry.
        assertEquals(NormalUser::class.java.name, launcherIcon())
        LoginUtilImpl.setUserData(UserData().apply { userId = "u_icon"; alternatePhone = "session_icon" })
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // After the screen's start: an app config that lands while it starts saves the server's subscription state.
        ConfigUtil.getInstance().apply { saveUserSubscribed(true); editor.apply() }

        // The subscribed flag is already saved, so this call reaches the prompt that is found
        // below by the tag "normal_to_plus".
        AppIconManager.checkIconUpdateState(home)
        // The prompt is shown at once: later main-thread work of other screens may swap the manager's current dialog.
        home.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if no fragment has the tag, so a missing prompt fails the test here.
        val prompt = home.supportFragmentManager.findFragmentByTag("normal_to_plus") as DialogFragment
        prompt.requireView().findViewById<View>(R.id.positiveCta).performClick()
        // Draining again after the tap lets the main-thread work of the icon switch finish before
        // the launcher is queried.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SubscribedUser::class.java.name, launcherIcon())
    }
}
