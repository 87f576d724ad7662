package com.braderia.authentication.Objects

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backendstub.StandInServer
import com.braderia.authentication.AuthActivity
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.StringIds
import com.braderia.authentication.ViewIds
import com.braderia.authentication.bottomsheet.genderSelect.GenderSelect
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authentication.fragments.OrionSignUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/**
 * The Orion login as its launcher starts it full page: AuthActivity opens on the phone page, a short
 * number is refused there, and a new customer's number gets an OTP from the stand-in and goes on to
 * the sign-up page, where the gender sheet sets the name field's title.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowManagerTest {
    companion object {
        /**
         * Calls StandInServer.shared() once, when the class loads, before any test method runs.
         */
        init { StandInServer.shared() }
    }

    @Test
    fun fullPageLoginAsksTheOtpAndSendsANewCustomerToSignUp() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LoginFlowManager.startLogin(WeakReference(host), 7, PresentationStyle.FullPage, "profile", null, object : LoginCompletionCallback {
            override fun onLoginSkipped(activityRef: WeakReference<FragmentActivity>, pageSource: String) {}
            override fun onLoginSuccess(activityRef: WeakReference<FragmentActivity>, pageSource: String, responseObject: Bundle?) {}
        })
        // Robolectric records started activities instead of launching them, so the test takes the
        // intent and builds AuthActivity from it.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, intent.component?.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val phone = auth.findViewById<EditText>(ViewIds.mobile_number_input)

        // A five-digit number must be refused on the phone page, with the error text shown.
        phone.setText("98123")
        auth.findViewById<View>(ViewIds.primary_login_button).performClick()
        assertEquals(View.VISIBLE, auth.findViewById<View>(ViewIds.error_text).visibility)

        phone.setText("9812345673")
        auth.findViewById<View>(ViewIds.primary_login_button).performClick()
        val end = System.currentTimeMillis() + 60_000
        // The sign-up page arrives asynchronously. The loop idles the main looper every 10 ms
        // until the page shows or 60 seconds pass, and the assertion below fails on a timeout.
        while (auth.supportFragmentManager.fragments.none { it is OrionSignUpFragment } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertTrue(auth.supportFragmentManager.fragments.any { it is OrionSignUpFragment })

        // The name field's title opens the gender sheet; a row picked there and Done show on the field.
        val nameInput = auth.findViewById<View>(ViewIds.name_input)
        nameInput.findViewById<View>(ViewIds.input_field_left_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The gender sheet sits in a child fragment manager of a dialog fragment; single fails if
        // it finds none or more than one.
        val gender = auth.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .flatMap { it.childFragmentManager.fragments }.single { it is GenderSelect }.requireView()
        gender.findViewById<View>(ViewIds.ItemMrs).performClick()
        gender.findViewById<View>(ViewIds.gender_change_primary_cta).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After Done, the tag on the name field must equal the Mrs string.
        assertEquals(auth.getString(StringIds.Mrs), nameInput.findViewById<TextView>(ViewIds.input_field_tag).text.toString())
    }
}
