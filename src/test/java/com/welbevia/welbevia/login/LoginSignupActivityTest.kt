/*
 * Drives LoginSignupActivity against StandInServer through the app's own PostOfficeClient setup.
 * Before each test, open() signs out, reinstalls the client with UcResponseHandler and
 * RequestWatcherImpl, saves a location list with one country (India, +91, 10-digit numbers), and
 * builds the screen. The short-number test fails on the first button press. The signup test
 * presses the button twice: once to get the name field and once to request the OTP. It then reads
 * the code from the server's SMS log and submits it. signOut() logs out and clears the server's
 * device users after each test.
 */
package com.welbevia.welbevia.login

import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.welbevia.core.UCApplication
import com.welbevia.welbevia.core.RequestWatcherImpl
import com.welbevia.welbevia.ucshared.models.postbox.UcResponseHandler
import org.junit.After
import org.robolectric.RuntimeEnvironment
import android.app.Activity
import android.os.Looper
import backendstub.StandInServer
import com.google.gson.Gson
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.login.fragments.OtpFragment
import com.welbevia.welbevia.login.widgets.NameField
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The full-page login: a short number is refused; a new customer gives a name, then the OTP logs in (with that name) and closes the screen with OK. */
@RunWith(RobolectricTestRunner::class)
class LoginSignupActivityTest {
    /**
     * The server is started when the class loads, ahead of the first open().
     */
    companion object { init { StandInServer.shared() } }

    /**
     * Polls for up to 60 s, idling the main looper and sleeping 10 ms between checks.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private lateinit var screen: LoginSignupActivity
    private lateinit var number: UCEditText

    @After
    fun signOut() {
        LoginUtilImpl.logoutUser()
        // deviceUser is cleared while holding the store's monitor, which only excludes code that
        // locks the same object.
        synchronized(StandInServer.shared().store) { StandInServer.shared().store.deviceUser.clear() } // and its device at the stand-in
    }

    @Before
    fun open() {
        ReactTestHost.context
        // Logging out in @Before as well as in @After means each test starts signed out, whichever
        // class ran before.
        LoginUtilImpl.logoutUser()
        // an earlier test in this run may have left its own postbox handler: the app's own, as its start sets it
        PostOfficeClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (RuntimeEnvironment.getApplication() as UCApplication).let { PostOfficeClient.init(it, UcResponseHandler(it), RequestWatcherImpl()) }
        // number_length [10] is the only length allowed for +91, which the two tests use as their
        // boundary. This must be saved before the screen is built.
        LocationCodeUtilImpl.saveLocationInfo(Gson().fromJson("""{"cities":[],"excluded_google_ids":[],"countries":[{"isd_code":"+91",
            "iso_code":"IN","country_id":"IND","display_name":"India","country_flag":{"base_url":"http://127.0.0.1:9/","low_res":"w_40",
            "s3_path":"/in.png"},"phone_validation":{"number_length":[10]}}]}""", LocationInfo::class.java))
        screen = Robolectric.buildActivity(LoginSignupActivity::class.java).setup().get()
        number = screen.findViewById(R.id.mobile_number_text)
    }

    @Test
    fun aShortNumberIsRefused() {
        number.setText("98123")
        screen.findViewById<android.view.View>(R.id.primary_login_button).performClick()
        // "98123" has 5 digits, fewer than 10, so the button shows the minimum-length error on the
        // field.
        assertEquals(screen.getString(R.string.login_chrome_number_less_than_min_error_title), number.error)
        // No OTP fragment was added, so no request went out.
        assertNull(screen.supportFragmentManager.findFragmentByTag("otp"))
    }

    @Test
    fun newCustomerGivesANameThenTheOtpLogsInAndClosesTheScreen() {
        // Ten digits pass the length check, so the click sends the OTP request.
        number.setText("9812345675")
        screen.findViewById<android.view.View>(R.id.primary_login_button).performClick()
        val fields = screen.findViewById<android.widget.LinearLayout>(R.id.id_edit_text_container)
        // For a new number, the screen first adds a NameField to the container instead of the OTP
        // step.
        waitFor { (0 until fields.childCount).any { fields.getChildAt(it) is NameField } }
        (0 until fields.childCount).map { fields.getChildAt(it) }.filterIsInstance<NameField>().single().binding.loginFieldText.setText("Asha Rao")
        // The second click sends the request again, now with the typed name.
        screen.findViewById<android.view.View>(R.id.primary_login_button).performClick()
        waitFor { screen.supportFragmentManager.findFragmentByTag("otp") != null }
        val otp = screen.supportFragmentManager.findFragmentByTag("otp") as OtpFragment
        // The SMS log is read over HTTP from the base URL in the welbevia.backend system property,
        // filtered by this number.
        val sms = JSONObject(URL(System.getProperty("welbevia.backend") + "/_standin/sms?phone=9812345675").readText())
            .getJSONObject("success").getJSONObject("data").getJSONArray("messages")
        // The last message in the log is the most recent code.
        otp.otpEditText.setText(sms.getString(sms.length() - 1))
        otp.requireView().findViewById<android.view.View>(ViewIds.otp_button_layout).performClick()
        waitFor { screen.isFinishing }
        assertTrue(LoginUtilImpl.isUserLoggedIn())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The name typed on the screen was saved on the server for this number.
        assertEquals("Asha Rao", StandInServer.shared().store.userByPhone("+91", "9812345675").name)
    }
}
