/*
 * Robolectric tests that build a response push the way the messaging service receives it, run it
 * through NotificationProcessor, and read what the shadowed NotificationManager holds. Each test
 * signs in user u-1 first, because a push whose user_id differs from the signed-in user is
 * dropped. push builds the nested JSON, creates the service and its responses channel, processes
 * the data and drains the main looper. The assertions cover merging by customer_request_id, the
 * summary count, the rich provider row, and the extras of the delete and content intents.
 */
package gardeVia

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tinkle.NotificationProcessor

/** A provider's response to a request arrives as a "custom" push and is shown, merged per request. */
@RunWith(RobolectricTestRunner::class)
class ResponseNotificationHandlerTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this manager records every notification posted during the test, and each
     * assertion reads from it.
     */
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The provider name feeds provider_name, provider_id and transaction_id, so Ravi gives p-Ravi
     * and tx-Ravi; later tests use that transaction to tell notifications apart.
     */
    private fun push(userId: String, provider: String, rich: Boolean = false, request: String = "req-7") {
        val inner = JSONObject().put("title", "New quote").put("message", "A pro answered")
            .put("notification_type", "responses").put("template_type", "custom")
        // reviews 12 and the quick action title View quote are what the rich test later reads back
        // as "12 reviews" and the first action.
        val meta = JSONObject().put("user_id", userId).put("customer_request_id", request).put("category", "Cleaning")
            .put("is_new_response", true).put("provider_id", "p-$provider").put("provider_name", provider)
            .put("is_rich_notification_enabled", rich).put("ratings", 4.5).put("reviews", 12).put("quote", "500").put("unit", "per visit")
            .put("new_response_notification_title", "response").put("new_response_notification_quick_action", "View quote")
        // Both inner and meta go in as JSON strings rather than nested objects, so the processor
        // has to parse them again; gcm_id stays fixed while transaction_id varies per provider.
        val data = JSONObject().put("notification", inner.toString()).put("gcm_id", "gcm-1")
            .put("transaction_id", "tx-$provider").put("meta_data", meta.toString())
        // A new service is built for each push, so any merging across pushes comes from state
        // outside the service, such as what the NotificationManager already holds.
        val service = Robolectric.buildService(FireBaseMessagingService::class.java).create().get()
        service.registerChannel(service.createChannel("responses"))
        NotificationProcessor(service).processNotification(data)
        // Idling runs any posting queued on the main looper before the test reads the manager.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun responsesOfOneRequestMergeIntoOneNotification() {
        // The login is set again in each test because LoginUtilImpl state can carry over between
        // tests in the same run.
        LoginUtilImpl.setUserData(UserData().apply { userId = "u-1"; alternatePhone = "session-1" })
        push("u-1", "Ravi")
        push("u-1", "Meena")
        val posted = shadowOf(manager).allNotifications
        // Both pushes share the default req-7, so only one notification stands, and its summary
        // counts the two responses.
        assertEquals(1, posted.size)
        assertEquals("2 new responses.", posted[0].extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString())
    }

    @Test
    fun anotherUsersResponseIsDropped() {
        LoginUtilImpl.setUserData(UserData().apply { userId = "u-1"; alternatePhone = "session-1" })
        push("u-2", "Ravi")
        // The user_id u-2 is not the signed-in u-1, so nothing is posted.
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun aRichResponseShowsTheProvidersRow() {
        LoginUtilImpl.setUserData(UserData().apply { userId = "u-1"; alternatePhone = "session-1" })
        push("u-1", "Ravi", rich = true)
        val n = shadowOf(manager).allNotifications.single()
        // The big content view is inflated into a throwaway FrameLayout so its text views can be
        // read.
        val row = n.bigContentView.apply(app, android.widget.FrameLayout(app))
        assertEquals("Ravi", row.findViewById<android.widget.TextView>(com.welbevia.welbevia.core.R.id.notification_row1_title).text.toString())
        assertEquals("12 reviews", row.findViewById<android.widget.TextView>(com.welbevia.welbevia.core.R.id.notification_row1_review).text.toString())
        assertEquals("View quote", n.actions[0].title.toString())
    }

    @Test
    fun aMergedNotificationsDismissalReportsItsLatestTransaction() {
        LoginUtilImpl.setUserData(UserData().apply { userId = "u-1"; alternatePhone = "session-1" })
        push("u-1", "Ravi")
        push("u-1", "Meena")
        // The saved intent of the delete PendingIntent holds the extras sent on dismissal; after
        // the merge they carry the second push's transaction, tx-Meena.
        val dismissal = shadowOf(shadowOf(manager).allNotifications.single().deleteIntent).savedIntent
        assertEquals("tx-Meena", dismissal.getStringExtra("transaction_id"))
    }

    @Test
    fun eachRequestsNotificationOpensItsOwnRequest() {
        LoginUtilImpl.setUserData(UserData().apply { userId = "u-1"; alternatePhone = "session-1" })
        push("u-1", "Ravi")
        // req-8 differs from req-7, so two notifications stand, each with its own content intent.
        push("u-1", "Meena", request = "req-8")
        val ravis = shadowOf(manager).allNotifications.single { shadowOf(it.deleteIntent).savedIntent.getStringExtra("transaction_id") == "tx-Ravi" }
        // The last saved intent of the content intent is the one checked for the request it opens.
        val opened = shadowOf(ravis.contentIntent).savedIntents.last()
        // The request id sits two bundles deep, under bundle and then initData.
        assertEquals("req-7", opened.getBundleExtra("bundle")!!.getBundle("initData")!!.getString("requestId"))
    }
}
