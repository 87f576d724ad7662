/*
 * Robolectric test that signs the user out, then asks GrowthLoginPlugin for the session, the user
 * id and the access token, using a built but never started activity. Both callbacks append to one
 * list in call order, so the first entry is the session answer, false, and the second is the user
 * id error, an IllegalStateException. The access token comes back as an empty string.
 */
package plugin

import android.app.Activity
import com.welbevia.plugins.PluginCallback
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GrowthLoginPluginTest {

    @Test
    fun aSignedOutUserHasNoSessionAndNoUserId() {
        LoginUtilImpl.logoutUser() // an earlier test's sign-in may still stand in this run
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val answers = mutableListOf<Any?>()
        GrowthLoginPlugin.checkSession(activity, object : PluginCallback<Boolean, Throwable> {
            override fun success(response: Boolean) { answers.add(response) }
            override fun error(error: Throwable) { answers.add(error) }
        })
        GrowthLoginPlugin.fetchUserId(activity, object : PluginCallback<String, Throwable> {
            override fun success(response: String) { answers.add(response) }
            override fun error(error: Throwable) { answers.add(error) }
        })
        assertEquals(false, answers[0])
        assertTrue(answers[1] is IllegalStateException)
        assertEquals("", GrowthLoginPlugin.getAccessToken())
    }
}
