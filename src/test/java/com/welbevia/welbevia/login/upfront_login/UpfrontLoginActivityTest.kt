package com.welbevia.welbevia.login.upfront_login

import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.welbevia.core.UCApplication
import com.welbevia.welbevia.core.RequestWatcherImpl
import com.welbevia.welbevia.ucshared.models.postbox.UcResponseHandler
import org.junit.After
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.core.features.login.ui.OtpFragment
import backendstub.StandInServer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.ucshared.models.LoginSignUpActivityModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * The full-page upfront login: a short number is refused on the spot; a whole one gets an OTP from
 * the stand-in, a wrong code is refused, the SMS code logs in and the screen closes with RESULT_OK.
 * Skipping closes it signed out.
 */
@RunWith(RobolectricTestRunner::class)
class UpfrontLoginActivityTest {
    companion object {
        init { StandInServer.shared() }
    }

    @After
    fun signOut() {
        LoginUtilImpl.logoutUser()
        synchronized(StandInServer.shared().store) { StandInServer.shared().store.deviceUser.clear() } // and its device at the stand-in
    }

    @Before
    fun setUp() {
        ReactTestHost.context
        // Clearing PostOfficeClient's private static field by reflection is what lets init run a
        // second time in the same process.
        LoginUtilImpl.logoutUser()
        // an earlier test in this run may have left its own postbox handler: the app's own, as its start sets it
        PostOfficeClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (RuntimeEnvironment.getApplication() as UCApplication).let { PostOfficeClient.init(it, UcResponseHandler(it), RequestWatcherImpl()) }
        // Seeds one country, +91, whose numbers must be 10 digits; the screen's length check
        // relies on this.
        LocationCodeUtilImpl.saveLocationInfo(Gson().fromJson("""{"cities":[],"excluded_google_ids":[],"countries":[{"isd_code":"+91",
            "iso_code":"IN","country_id":"IND","display_name":"India","country_flag":{"base_url":"http://127.0.0.1:9/","low_res":"w_40",
            "s3_path":"/in.png"},"phone_validation":{"number_length":[10]}}]}""", LocationInfo::class.java))
    }

    /**
     * setup() takes the screen through create, start and resume, with the model under the "data"
     * key.
     */
    private fun start() = Robolectric.buildActivity(UpfrontLoginActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UpfrontLoginActivity::class.java).putExtra("data", LoginSignUpActivityModel("test"))).setup().get()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /**
     * Counts the ClassCastExceptions Crashlytics has recorded; comparing the count before and
     * after the OTP page opens exposes any new cast failure.
     */
    private fun castFailures() = FirebaseCrashlytics.getInstance().recordedExceptions.count { it is ClassCastException }

    @Test
    fun phoneAndSmsCodeLogIn() {
        val casts = castFailures()
        val activity = start()
        val number = activity.findViewById<EditText>(R.id.mobile_number_text)
        val proceed = activity.findViewById<View>(R.id.proceed_button)
        number.setText("98123")
        proceed.performClick()
        // Five digits against the required 10: refused on the spot with the invalid-number error.
        assertEquals(activity.getString(R.string.error_invalid_number), number.error)

        synchronized(StandInServer.shared().store) { StandInServer.shared().store.newUser("+91", "9812345676") } // a customer already
        number.setText("9812345676")
        // With a full 10-digit number the proceed button stays visible.
        assertEquals(View.VISIBLE, proceed.visibility)
        proceed.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("otp") != null }
        val otp = activity.supportFragmentManager.findFragmentByTag("otp") as OtpFragment
        assertEquals(casts, castFailures()) // the screen is the OTP page's listener, as the page casts it

        otp.fillOtp("0000")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertFalse(LoginUtilImpl.isUserLoggedIn())

        val sms = JSONObject(URL(System.getProperty("welbevia.backend") + "/_standin/sms?phone=9812345676").readText())
            .getJSONObject("success").getJSONObject("data").getJSONArray("messages")
        otp.fillOtp(sms.getString(sms.length() - 1))
        waitFor { activity.isFinishing }
        assertTrue(LoginUtilImpl.isUserLoggedIn())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun skipClosesSignedOut() {
        val activity = start()
        activity.findViewById<View>(R.id.upfront_login_skip_text_view).performClick()
        // Skipping needs no network round trip, so the screen is already finishing without any
        // waiting.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Skipping also clears the upfront-login pending flag in ConfigUtil.
        assertFalse(ConfigUtil.getInstance().upfrontLoginPending)
    }
}
