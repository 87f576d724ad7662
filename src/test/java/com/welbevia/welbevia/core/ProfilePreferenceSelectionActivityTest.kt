/*
 * Drives ProfilePreferenceSelectionActivity end to end against StandInServer. A user is registered
 * and signed in, and the activity is started through the same launch call its caller uses. The
 * test then polls the main looper until the list loads. Ticking a preference and clicking the
 * footer must store it under the user's "service:grooming" preference on the server, and reopening
 * the activity must show the box ticked again.
 */
package com.welbevia.welbevia.core

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Shadows.shadowOf

/**
 * The profile's grooming preferences (opened from the profile tab): the page comes from the backend
 * stand-in; a ticked preference is saved to the user's profile and comes back ticked.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePreferenceSelectionActivityTest {
    private val server = StandInServer.shared()

    /**
     * Polls done, running pending main looper tasks and sleeping 10 ms between checks, for at most
     * 60 seconds. It returns silently on timeout, so the assertion that follows reports the
     * failure.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open(): ProfilePreferenceSelectionActivity {
        // as the profile tab opens it
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        from.launchProfilePreferenceSelection(ProfilePreferenceSelectionActivity.ProfileType.GROOMING_PROFILE.value)
        // The started intent is taken from the launching activity's shadow, so the new activity
        // gets exactly the extras the launch call put on it.
        val activity = Robolectric.buildActivity(ProfilePreferenceSelectionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Waits until the adapter holds exactly one item, the page loaded from the server.
        until { activity.findViewById<RecyclerView>(ViewIds.recycler_view)?.adapter?.itemCount == 1 }
        val list = activity.findViewById<RecyclerView>(ViewIds.recycler_view)
        // Measuring the list and laying it out at 1000x2000 makes the RecyclerView create its item
        // views; without this, the search for the preference text finds nothing.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return activity
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null
     * if the subtree has none.
     */
    private fun textView(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * The checkbox is looked up in the matching text's parent, so the text and its checkbox must
     * share a parent; the !! throws if the text is not on screen.
     */
    private fun checkboxOf(activity: ProfilePreferenceSelectionActivity, text: String): CheckBox =
        (textView(activity.findViewById(ViewIds.recycler_view), text)!!.parent as View).findViewById(ViewIds.checkbox)

    @Test
    fun aTickedPreferenceIsSavedToTheProfile() {
        // Reading ReactTestHost.context first forces the React test host to initialize before the
        // activity starts.
        ReactTestHost.context
        val user = server.store.newUser("+91", "9800077788")
        LoginUtilImpl.setUserData(UserData().apply {
            // The token from openSession goes into the user data that LoginUtilImpl holds,
            // alongside the same phone number the server user was created with.
            userId = user.id; alternatePhone = server.store.openSession(user, "device-pref")
            phoneNumber = "+91"; phoneDataValue = "9800077788"; countryId = "IND"; name = "Asha"
        })
        var activity = open()
        val box = checkboxOf(activity, "Use a disposable kit")
        box.isChecked = true
        activity.findViewById<View>(ViewIds.tv_footer).performClick()
        // Saving completes asynchronously, so the test waits for the server-side preference map to
        // gain the key.
        until { user.preferences.containsKey("service:grooming") }
        assertTrue(user.preferences["service:grooming"]!!.contains("q_disposable_kit"))

        activity = open()
        assertTrue(checkboxOf(activity, "Use a disposable kit").isChecked)
    }
}
