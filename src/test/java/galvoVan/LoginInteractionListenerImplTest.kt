/*
 * Checks that the login module's listener is LoginInteractionListenerImpl and that it returns
 * RequestManager's default headers. It also checks that startLoginActivity starts an activity for
 * result with the given request code, passing the boolean in the data extra.
 */
package galvoVan

import android.app.Activity
import com.welbevia.welbevia.login.UcLoginInfoProvider
import engine.RequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginInteractionListenerImplTest {

    @Test
    fun theLoginModuleGetsTheAppsHeadersAndStartsLoginThroughLocationOnboarding() {
        val listener = UcLoginInfoProvider.ucLoginInfoEventsListner
        assertTrue(listener is LoginInteractionListenerImpl)
        assertEquals(RequestManager.getInstance().defaultHeaders, listener.getApiCallHeaders())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UcLoginInfoProvider.startLoginActivity(activity, false, 999)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(999, started.requestCode)
        // The default of true means this check passes only if the extra was actually written as
        // false.
        assertEquals(false, started.intent.getBooleanExtra("data", true))
    }
}
