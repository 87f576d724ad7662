/*
 * Robolectric tests that call DataValidatorManager.validate2 with a push type and its meta data
 * JSON and check the boolean result. askreview needs customer_request_id, and luminosity fails
 * with only a category. categories_list passes with category_list, chat_message fails while signed
 * out, and a type the manager has no rule for passes.
 */
package gardeVia.validator

import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A push message's meta data checked by its type before it is posted. */
@RunWith(RobolectricTestRunner::class)
class DataValidatorManagerTest {
    private val manager = DataValidatorManager()

    @Test
    fun bookingPushNeedsItsRequestId() {
        assertTrue(manager.validate2("askreview", JSONObject("""{"customer_request_id":"r1"}""")))
        assertFalse(manager.validate2("askreview", JSONObject("{}")))
    }

    @Test
    fun categoryPushesNeedTheirCategories() {
        assertFalse(manager.validate2("luminosity", JSONObject("""{"category":"Cleaning"}""")))
        assertTrue(manager.validate2("categories_list", JSONObject("""{"category_list":"a, b"}""")))
    }

    @Test
    fun chatPushRefusedWithoutLogin() {
        LoginUtilImpl.logoutUser() // an earlier test's sign-in may still stand in this run
        assertFalse(manager.validate2("chat_message", JSONObject("""{"chatId":"c1"}""")))
    }

    @Test
    fun unknownTypePasses() {
        // An empty object still passes here, so an unrecognised type is accepted rather than
        // refused.
        assertTrue(manager.validate2("something_new", JSONObject("{}")))
    }
}
