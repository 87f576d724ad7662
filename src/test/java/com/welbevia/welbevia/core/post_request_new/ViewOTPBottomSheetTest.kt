/*
 * Shows the OTP sheet with OTP 4321 on Robolectric's paused main looper and checks the OTP view
 * before and after the looper's clock is moved forward.
 */
package com.welbevia.welbevia.core.post_request_new

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.models.VideoDetailModel
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The booking OTP sheet: the OTP stays hidden while the safety video plays and shows, with its
 * button enabled, once the sheet's longest wait (max_otp_threshold seconds) has passed.
 */
@RunWith(RobolectricTestRunner::class)
class ViewOTPBottomSheetTest {
    @Test
    fun theOtpShowsAfterTheLongestWait() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val model = VideoBottomSheetModel(null, "Safety first", "4321", 2, 30, null,
            VideoDetailModel(streamUrl = "http://127.0.0.1:9/none.m3u8"))
        val sheet = ViewOTPBottomSheet.newInstance(model, null, "cleaning")
        sheet.show(activity.supportFragmentManager, "otp")
        // Idling creates the sheet's view without advancing time, so the timed reveal has not run
        // yet.
        shadowOf(Looper.getMainLooper()).idle()
        val otp = sheet.requireView().findViewById<UCTextView>(R.id.otp_text)
        assertEquals(View.INVISIBLE, otp.visibility)

        // idleFor moves the looper clock forward two seconds and runs every task due by then, with
        // no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, otp.visibility)
        assertEquals("4321", otp.text.toString())
        // The generated button is enabled together with the OTP being shown.
        assertTrue(sheet.requireView().findViewById<View>(R.id.otp_generated_button).isEnabled)
    }
}
