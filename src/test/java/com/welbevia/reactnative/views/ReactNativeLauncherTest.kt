/*
 * Checks the intents ReactNativeLauncher builds. launch starts UcReactActivity with a "bundle"
 * extra holding the route and, under initData, the caller's Bundle; createIntent maps each
 * NotificationLaunchType to its own activity class and puts the user id into the same extra. Each
 * target is resolved through the package manager, so it must be declared in the manifest the tests
 * run with.
 */
package com.welbevia.reactnative.views

import android.app.Activity
import android.os.Bundle
import com.welbevia.plugins.enums.NotificationLaunchType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReactNativeLauncherTest {

    @Test
    fun aReactScreenOpensInTheDeclaredReactActivityWithItsRouteAndData() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ReactNativeLauncher.launch(activity, "helpCenter", Bundle().apply { putString("ticket", "t1") })

        // nextStartedActivity is null if launch started nothing, and the next line then throws.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UcReactActivity::class.java.name, started.component?.className)
        assertNotNull(activity.packageManager.resolveActivity(started, 0))
        val launchOptions = started.getBundleExtra("bundle")!!
        assertEquals("helpCenter", launchOptions.getString("route"))
        assertEquals("t1", launchOptions.getBundle("initData")?.getString("ticket"))
    }

    @Test
    fun eachLaunchTypeOpensItsOwnDeclaredScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        for ((type, screen) in mapOf(
            NotificationLaunchType.TRANSPARENT to TransparentUCReactActivity::class.java,
            NotificationLaunchType.NOTIFICATION_DEEPLINK to NotificationUcReactActivity::class.java,
            NotificationLaunchType.FULL_SCREEN_INTENT to FullScreenIntentActivity::class.java
        )) {
            // The arguments are the same for every type, so only the launch type decides the
            // class.
            val intent = ReactNativeLauncher.createIntent(activity, "chat", "u1", "bangalore", "IN", null as Bundle?, type)
            assertEquals(screen.name, intent.component?.className)
            assertNotNull(activity.packageManager.resolveActivity(intent, 0))
            assertEquals("u1", intent.getBundleExtra("bundle")?.getString("userId"))
        }
    }
}
