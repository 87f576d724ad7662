/*
 * Exercises the preference helpers under Robolectric. A string written through
 * SharedPreferenceStore is read back and announced on PreferenceEventBus.events. Missing keys fall
 * back to their defaults, and a permission flag reads as requested once it is set. The first test
 * drains any value left pending on the shared LiveData before it observes, then idles the main
 * looper so its own post arrives.
 */
package com.welbevia.welbevia.ucshared.utils

import androidx.lifecycle.LiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PrefsUtilTest {

    @Test
    fun aStoredStringIsReadBackAndPostedToObservers() {
        // The bus outlives each test's main looper: a post an earlier test left undelivered there holds later posts back
        val live = LiveData::class.java
        fun field(name: String) = live.getDeclaredField(name).apply { isAccessible = true }
        // LiveData holds mPendingData at its NOT_SET marker unless a postValue is waiting. Running
        // the stored mPostValueRunnable by hand delivers that leftover value, so this test's post
        // is not held behind it.
        if (field("mPendingData").get(PreferenceEventBus.events) !== field("NOT_SET").get(null))
            (field("mPostValueRunnable").get(PreferenceEventBus.events) as Runnable).run()
        val seen = mutableListOf<PreferenceEventBus.PreferenceUtilEvent>() // the app's start may post its own
        PreferenceEventBus.events.observeForever { seen += it }

        SharedPreferenceStore.setString("persistent_cart_package_count", "2")
        // postValue delivers through the main looper, so without idling it the observer would not
        // have seen the event yet.
        ShadowLooper.idleMainLooper()

        assertEquals("2", SharedPreferenceStore.getString("persistent_cart_package_count"))
        assertTrue(PreferenceEventBus.PreferenceUtilEvent("persistent_cart_package_count", "2") in seen)
    }

    @Test
    fun missingKeysReadAsTheirDefaults() {
        assertEquals("", PrefsUtil.getString("never_stored"))
        // Passing null as the default gives null, while the one-argument form above gives an empty
        // string.
        assertNull(PrefsUtil.getString("never_stored", null))
        assertEquals(3, PrefsUtil.getInt("store_tab_badge_count", 3))
    }

    @Test
    fun aPermissionCountsAsRequestedOnceMarked() {
        val permission = "android.permission.READ_CONTACTS"
        // Robolectric resets the app for each test, so the flag starts unset here and only the
        // call below makes the second check pass.
        assertFalse(PrefsUtil.isPermissionRequested(permission))

        PrefsUtil.setPermissionRequested(permission, true)

        assertTrue(PrefsUtil.isPermissionRequested(permission))
    }
}
