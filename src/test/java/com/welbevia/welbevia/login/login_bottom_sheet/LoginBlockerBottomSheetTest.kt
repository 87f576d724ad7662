package com.welbevia.welbevia.login.login_bottom_sheet

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import backendstub.StandInServer
import com.google.gson.Gson
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.login.LoginStrings
import com.welbevia.welbevia.login.widgets.NameField
import com.welbevia.welbevia.ucshared.LoginBottomSheetCallback
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.WidgetStoreIds
import org.json.JSONObject
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The login blocker sheet as the app opens it (UcSharedModuleInteractor.showLoginBlocker): a short
 * number is refused on the spot; a whole one gets an OTP from the stand-in, and the OTP typed into
 * the OTP sheet logs the user in; logging out closes the session.
 */
@RunWith(RobolectricTestRunner::class)
class LoginBlockerBottomSheetTest {
    companion object {
        init { StandInServer.shared() }
    }

    /**
     * Stays null until onLoginResult fires, then holds the typed number and the country's ISD
     * code, e.g. "9812345671" to "+91".
     */
    private var result: Pair<String?, String?>? = null
    private val callback = object : LoginBottomSheetCallback {
        override fun onLoginDismissed() {}
        override fun onLoginResult(phoneNumber: String?, countryIsoCode: String?) { result = phoneNumber to countryIsoCode }
    }

    /**
     * Idles the main looper and sleeps 10 ms per pass until done() holds or 60 s pass; on timeout
     * it simply returns, so the assertion after it is what fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun openSheet(): Pair<AppCompatActivity, LoginBlockerBottomSheet> {
        ToastMessenger.instance = null // as at a fresh start, before anything has asked for it
        // what the app config's location data brings (AppConfigManager saves it at start)
        LocationCodeUtilImpl.saveLocationInfo(Gson().fromJson("""{"cities":[],"excluded_google_ids":[],"countries":[{"isd_code":"+91",
            "iso_code":"IN","country_id":"IND","display_name":"India","country_flag":{"base_url":"http://127.0.0.1:9/","low_res":"w_40",
            "s3_path":"/in.png"},"phone_validation":{"number_length":[10]}}]}""", LocationInfo::class.java))
        // The activity is a plain AppCompatActivity; the two FrameLayouts below give it containers
        // with the ids login_signup_framelayout and otp_framelayout.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply {
            addView(FrameLayout(activity).apply { id = ViewIds.login_signup_framelayout })
            addView(FrameLayout(activity).apply { id = ViewIds.otp_framelayout })
        })
        UcSharedModuleInteractor.openLoginScreen(activity, callback)
        // Idling runs the pending fragment transaction, so the sheet exists under its tag when the
        // next line looks it up; without it the cast would meet null.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentByTag(LoginBlockerBottomSheet.tag) as LoginBlockerBottomSheet
    }

    @Test
    fun shortNumberRefusedThenPhoneAndOtpLogIn() {
        val (activity, sheet) = openSheet()
        // Five digits against the seeded length of 10, so the click refuses the number locally,
        // sets the field's error and never calls the callback.
        sheet.phoneView.setText("98123")
        sheet.loginButton.performClick()
        assertEquals(activity.getString(LoginStrings.invalid_number), sheet.phoneView.error)
        assertNull(result)

        synchronized(StandInServer.shared().store) { StandInServer.shared().store.newUser("+91", "9812345671") } // a customer already
        sheet.phoneView.setText("9812345671")
        sheet.loginButton.performClick()
        waitFor { result != null }
        assertEquals("9812345671" to "+91", result)

        UcSharedModuleInteractor.showLoginSheet(activity, "9812345671", "+91")
        shadowOf(Looper.getMainLooper()).idle()
        val sms = JSONObject(URL(System.getProperty("welbevia.backend") + "/_standin/sms?phone=9812345671").readText())
            .getJSONObject("success").getJSONObject("data").getJSONArray("messages")
        (activity.supportFragmentManager.findFragmentByTag("otp") as OtpBottomSheet).setOtpText(sms.getString(sms.length() - 1))
        waitFor { LoginUtilImpl.isUserLoggedIn() }
        assertTrue(LoginUtilImpl.isUserLoggedIn())

        // log out: the server's session is closed (Orion's LogoutHelper), then the local one
        AppUtil.logoutIfLoggedIn(activity)
        // Logout completes asynchronously, so the test waits for the local session to drop before
        // asserting.
        waitFor { !LoginUtilImpl.isUserLoggedIn() }
        assertFalse(LoginUtilImpl.isUserLoggedIn())
    }

    /** A new customer's number asks the name first; its title toggle shows the titles the name is sent with. */
    @Test
    fun aNewCustomersNameStepShowsItsTitles() {
        val (_, sheet) = openSheet()
        sheet.phoneView.setText("9812345699")
        sheet.loginButton.performClick()
        waitFor { sheet.getBinding().loginSignupContainer.childCount > 0 }
        val name = sheet.getBinding().loginSignupContainer.getChildAt(0) as NameField
        val female = name.findViewById<TextView>(WidgetStoreIds.tv_female_title)

        assertEquals("Mr", name.findViewById<TextView>(WidgetStoreIds.tv_male_title).text.toString())
        assertEquals("Ms", female.text.toString())
        (female.parent as View).performClick()
        name.binding.loginFieldText.setText("Asha Rao")
        // Once a name is typed, the field's value object carries a NameData whose title is the
        // chosen one, here "Ms".
        assertEquals(female.text.toString(), (name.getValueObject().second as NameData).title)
    }
}
