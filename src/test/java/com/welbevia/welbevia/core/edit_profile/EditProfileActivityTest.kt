/*
 * Drives EditProfileActivity end to end against the StandInServer. Before each test, signIn saves
 * empty location info, creates a user in the server's store and writes that user's session into
 * LoginUtilImpl. open then launches the screen through its full lifecycle. Each test types an
 * email, taps update and polls the main looper with until until the screen reacts. The assertions
 * then compare the server record, the device copy and the views.
 */
package com.welbevia.welbevia.core.edit_profile

import android.os.Looper
import android.view.View
import backendstub.StandInServer
import backendstub.Store
import com.google.gson.Gson
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.core.databinding.ProfileEditConfirmationBinding
import com.welbevia.welbevia.core.edit_profile.dialogs.EditProfileConfirmationDialog
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Edit profile, opened as NavigationUtil opens it: a new email is checked by the stand-in, confirmed
 * in the dialog, saved there and on the device; a malformed one comes back as the field's error.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    /**
     * The shared server keeps one store across tests, so each test creates its own user.
     */
    private val server = StandInServer.shared()
    private lateinit var user: Store.User

    /**
     * The phone row looks the country up in the saved location info, so it must be saved before
     * the activity starts.
     */
    @Before
    fun signIn() {
        // the location data app config brings (the phone row looks the user's country up in it)
        LocationCodeUtilImpl.saveLocationInfo(Gson().fromJson("{\"cities\":[],\"excluded_google_ids\":[],\"countries\":[]}", LocationInfo::class.java))
        user = server.store.newUser("+91", "9800033344")
        LoginUtilImpl.setUserData(UserData().apply {
            // The token from openSession goes in alternatePhone; the phone fields match the number
            // the user was created with.
            userId = user.id; alternatePhone = server.store.openSession(user, "device-ep")
            phoneNumber = "+91"; phoneDataValue = "9800033344"; countryId = "IND"; name = "Asha"
        })
    }

    private fun open(): EditProfileActivity {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), EditProfileActivity::class.java)
        // setup moves the activity through create, start and resume, so its views and listeners
        // exist on return.
        return Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
    }

    /**
     * Polls for up to 60 seconds, idling the main looper on each pass so posted callbacks run, and
     * sleeping 10 ms so background requests can finish. It returns silently on timeout and leaves
     * the failure to the next assertion.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun submitEmail(activity: EditProfileActivity, email: String) {
        activity.activityEditProfileBinding.emailText.setText(email)
        activity.activityEditProfileBinding.updateButtonContainer.performClick()
    }

    @Test
    fun aNewEmailIsConfirmedAndSaved() {
        val activity = open()
        submitEmail(activity, "asha@example.com")
        // The confirmation dialog appears only after the server accepts the email, so the test
        // waits for its tag.
        until { activity.supportFragmentManager.findFragmentByTag(EditProfileActivity.CONFIRM_DIALOG_TAG) != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(EditProfileActivity.CONFIRM_DIALOG_TAG) as EditProfileConfirmationDialog
        // Binding the dialog's own view reaches its submit button, and tapping it saves the email.
        ProfileEditConfirmationBinding.bind(dialog.requireView()).submitButton.performClick()
        until { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The email must be saved in both places: in the server's user record and in the device's
        // login data.
        assertEquals("asha@example.com", user.email)
        assertEquals("asha@example.com", LoginUtilImpl.getUserEmail())
    }

    @Test
    fun aMalformedEmailShowsTheServersFieldError() {
        val activity = open()
        submitEmail(activity, "asha-at-example")
        // The error comes from the server's reply, so the test waits for it to appear.
        until { activity.activityEditProfileBinding.emailText.error != null }
        assertEquals("Invalid email", activity.activityEditProfileBinding.emailText.error.toString())
        assertEquals(View.GONE, activity.activityEditProfileBinding.progressBar.visibility)
        assertFalse(activity.isFinishing)
        // A rejected email leaves the server record at its initial empty value.
        assertEquals("", user.email)
    }
}
