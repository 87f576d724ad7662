/*
 * Checks two UI widgets and the TOTP generator under Robolectric. Each test builds its object,
 * drives it through a short sequence of calls and then reads back the resulting state. The button
 * moves between its loading and active states, the OTP view gets a partial code and then a full
 * one, and the generator is asked for codes at two fixed times.
 */
package com.braderia.uicomponents

import android.view.ContextThemeWrapper
import android.view.View
import com.braderia.uicomponents.totp.HmacAlgorithm
import com.braderia.uicomponents.totp.time.TOTPConfiguration
import com.braderia.uicomponents.totp.time.TotpGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UCComponentsTest {
    /**
     * Every widget in these tests is built on the application wrapped in the app theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun primaryButtonBlocksTapsWhileLoadingAndTakesThemWhenActive() {
        val button = UCPrimaryButton(context)
        button.setText("Continue")
        button.setLoaderState()
        assertFalse(button.isEnabled)
        assertEquals(View.VISIBLE, button.binding.buttonLoaderView.visibility)
        // While loading, the loader takes the label's place and the button turns off, so taps are
        // refused.
        assertEquals(View.GONE, button.binding.primaryButtonText.visibility)

        button.setActiveState()
        assertTrue(button.isEnabled)
        assertEquals(View.GONE, button.binding.buttonLoaderView.visibility)
        // The label set before loading comes back once the button is active, so the loading state
        // does not clear the text.
        assertEquals("Continue", button.binding.primaryButtonText.text.toString())
    }

    @Test
    fun otpInputReportsCompletionOnlyWhenEveryCellIsFilled() {
        val otp = UCOtpInputView(context)
        val heard = mutableListOf<Boolean>()
        otp.setOtpLengthAndInit(4, true)
        otp.setOnOtpCompleteListener { heard.add(it) }

        // Three digits cannot fill four cells, so no completion callback fires yet.
        otp.setOtp("123")
        assertTrue(heard.isEmpty())
        otp.setOtp("1234")
        // The list holds exactly four entries, so the earlier "123" added none and this call
        // reports once per cell, true only when the fourth cell is filled.
        assertEquals(listOf(false, false, false, true), heard)
        assertEquals("1234", otp.getOtp())
    }

    @Test
    fun totpFollowsRfc6238() {
        val generator = TotpGenerator(
            "12345678901234567890".toByteArray(),
            TOTPConfiguration(30, TimeUnit.SECONDS, 8, HmacAlgorithm.SHA1)
        )
        // The ASCII key and both times are the standard SHA-1 TOTP vectors with an 8-digit code.
        // generateAt takes milliseconds, so 59_000 is 59 s, which gives step 59 / 30 = 1.
        assertEquals("94287082", generator.generateAt(59_000))
        assertEquals("07081804", generator.generateAt(1_111_111_109_000))
    }
}
