package com.braderia.authenticationv2.view.activity

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import backendstub.StandInServer
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.ViewIds
import com.braderia.authenticationv2.view.fragment.EmailFragment
import com.braderia.authenticationv2.view.fragment.OTPFragment
import com.braderia.uicomponents.UCIconTextButton
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import java.net.URL

/**
 * The v2 login as the app starts it (NavigationUtil.startLoginV2 with the login revamp on): a short
 * number leaves the button off, a whole one gets an OTP from the stand-in, a wrong OTP is refused
 * and the right one logs in; the new customer then gives an email.
 */
@RunWith(RobolectricTestRunner::class)
class AuthActivityV2Test {
    companion object {
        /**
         * Calls StandInServer.shared() once, as the class loads and ahead of both tests.
         */
        init { StandInServer.shared() }
    }

    /**
     * Idles the main looper every 10 ms until done holds or 10 seconds pass. It never fails by
     * itself, so the assertion that follows reports a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun revampLoginSendsTheOtpAndLogsIn() {
        // Set before startLoginV2 so that the revamped login is the one that gets started.
        UcReactApplication.getInstance().preferencePlugin.putBoolean("login_revamp_enabled", true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Filled by onLoginSuccess, so it stays null until the login completes.
        var response: Bundle? = null
        NavigationUtil.startLoginV2(WeakReference(host), "profile", object : LoginCompletionCallback {
            override fun onLoginSkipped(activityRef: WeakReference<FragmentActivity>, pageSource: String) {}
            override fun onLoginSuccess(activityRef: WeakReference<FragmentActivity>, pageSource: String, responseObject: Bundle?) { response = responseObject }
        })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AuthActivityV2::class.java.name, intent.component?.className)
        val auth = Robolectric.buildActivity(AuthActivityV2::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val phone = auth.findViewById<EditText>(ViewIds.input_phone_number)
        val login = auth.findViewById<View>(ViewIds.login_button)

        phone.setText("98123")
        shadowOf(Looper.getMainLooper()).idle()
        // Five digits are too short, so the login button stays disabled.
        assertFalse(login.isEnabled)

        phone.setText("9812345674")
        shadowOf(Looper.getMainLooper()).idle()
        login.performClick()
        waitFor { auth.supportFragmentManager.fragments.any { it is OTPFragment } }
        val otpContent = (auth.supportFragmentManager.fragments.first { it is OTPFragment } as OTPFragment).binding.otpContent
        // the resend options the stand-in offers show under their names
        assertEquals(listOf("SMS", "Call"), (0 until otpContent.buttonContainer.childCount).map { (otpContent.buttonContainer.getChildAt(it) as UCIconTextButton).text.toString() })
        val otpView = otpContent.ucOtpInput.otpInputView
        val sms = JSONObject(URL(System.getProperty("welbevia.backend") + "/_standin/sms?phone=9812345674").readText())
            .getJSONObject("success").getJSONObject("data").getJSONArray("messages")
        val code = sms.getString(sms.length() - 1)

        // Builds a code that always differs by changing only the first character: "4821" becomes
        // "1821" and "1234" becomes "2234".
        otpView.setOtp((if (code[0] == '1') "2" else "1") + code.substring(1))
        waitFor { otpContent.errorMessage.visibility == View.VISIBLE }
        // A refused code must not reach onLoginSuccess.
        assertNull(response)

        // the customer clears the wrong code and types the right one (a code set over a full input checks each cell's change)
        (0 until otpView.childCount).forEach { (otpView.getChildAt(it) as EditText).setText("") }
        otpView.setOtp(code)
        // a new customer is asked the email next
        waitFor { auth.supportFragmentManager.fragments.any { it is EmailFragment } }
        val email = auth.supportFragmentManager.fragments.first { it is EmailFragment }.requireView()
        email.findViewById<EditText>(ViewIds.input_email_id).setText("new.customer@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(email.findViewById<View>(ViewIds.cta).isEnabled)
        email.findViewById<View>(ViewIds.cta).performClick()
        waitFor { response != null }
        // Success hands back a bundle whose response string carries the email entered, and the
        // phone number is stored as the user's.
        assertTrue(response!!.getString("response")!!.contains("new.customer@example.com"))
        assertEquals("9812345674", LoginUtilImpl.getUserPhoneNumber())
    }

    @Test
    fun tooManyWrongOtpsGoBackToTheLoginPage() {
        UcReactApplication.getInstance().preferencePlugin.putBoolean("login_revamp_enabled", true)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigationUtil.startLoginV2(WeakReference(host), "profile", object : LoginCompletionCallback {
            override fun onLoginSkipped(activityRef: WeakReference<FragmentActivity>, pageSource: String) {}
            override fun onLoginSuccess(activityRef: WeakReference<FragmentActivity>, pageSource: String, responseObject: Bundle?) {}
        })
        // Same start as the first test, taking the intent straight from the host's shadow.
        val auth = Robolectric.buildActivity(AuthActivityV2::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        auth.findViewById<EditText>(ViewIds.input_phone_number).setText("9812345675")
        shadowOf(Looper.getMainLooper()).idle()
        auth.findViewById<View>(ViewIds.login_button).performClick()
        waitFor { auth.supportFragmentManager.fragments.any { it is OTPFragment } }
        val error = (auth.supportFragmentManager.fragments.first { it is OTPFragment } as OTPFragment).binding.otpContent.errorMessage
        val sms = JSONObject(URL(System.getProperty("welbevia.backend") + "/_standin/sms?phone=9812345675").readText())
            .getJSONObject("success").getJSONObject("data").getJSONArray("messages")
        val code = sms.getString(sms.length() - 1)
        val wrong = (if (code[0] == '1') "2" else "1") + code.substring(1)
        // a wrong code is told on the page; past the stand-in's five tries the login session is over
        repeat(5) {
            // Calls the viewModel directly instead of typing, so each try bypasses the OTP input
            // view.
            auth.viewModel.validateOtp(wrong, WeakReference(auth), PresentationStyle.FullPage)
            waitFor { error.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, error.visibility)
            // Clearing hides the error again, so the next waitFor waits for a fresh error instead
            // of returning at once on the old one.
            auth.viewModel.clearInlineError()
        }
        // The sixth wrong code ends the session: the OTP page is removed and a toast asks for a
        // new OTP.
        auth.viewModel.validateOtp(wrong, WeakReference(auth), PresentationStyle.FullPage)
        waitFor { auth.supportFragmentManager.fragments.none { it is OTPFragment } }
        assertTrue(auth.supportFragmentManager.fragments.none { it is OTPFragment })
        assertEquals("Too many attempts, please request a new OTP", ShadowToast.getTextOfLatestToast())
    }
}
