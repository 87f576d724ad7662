/*
 * Shows the loader on a live AppCompatActivity and reads the shown dialog through ShadowDialog. It
 * checks that the animation view has a drawable and that a second show call adds no dialog. It
 * also checks that destroying the activity hides the dialog.
 */
package com.welbevia.welbevia.widgetstore

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The full-screen loader shows its looping animation once, and goes with its screen. */
@RunWith(RobolectricTestRunner::class)
class UcAnimationProgressBarTest {
    @Test
    fun theLoaderShowsOnceAndIsDismissedWhenItsScreenIsDestroyed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val bar = UcAnimationProgressBar(activity)
        bar.showWithBackground(activity, false, android.R.color.white)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<UcAnimationImageView>(WidgetStoreIds.uc_animation_image_view).drawable)
        // A second show while one is already up must not open another: getShownDialogs still
        // counts one afterwards.
        bar.show(activity, false)
        assertTrue(ShadowDialog.getShownDialogs().size == 1)
        controller.destroy()
        assertFalse(dialog.isShowing)
    }
}
