/*
 * Posts a real notification with id 7, records it in NotificationDataStore under request id "r1",
 * then gets the notification plugin from the ORION registry. The test checks that
 * getPendingNotification hands that request back, and that handleNotification removes the posted
 * notification and leaves no pending id behind.
 */
package plugin

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.braderia.orion.plugins.OrionPluginRegistries
import com.welbevia.plugins.PluginType
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.type.NotificationPlugin
import com.welbevia.welbevia.ucshared.notification.NotificationDataStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ObservableNotificationPluginTest {

    @Test
    fun theNotificationPluginHandsOnThePendingNotificationAndDismissesIt() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        // Android 8 and later needs a channel, so notification 7 below is posted to the channel
        // "t" made here.
        manager.createNotificationChannel(NotificationChannel("t", "t", NotificationManager.IMPORTANCE_DEFAULT))
        manager.notify(7, NotificationCompat.Builder(app, "t").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        NotificationDataStore.update { it.notificationId = 7; it.requestId = "r1" }
        // Runs whatever is queued on the main looper, so that work is done before the plugin reads
        // the store.
        shadowOf(Looper.getMainLooper()).idle()

        val plugin = OrionPluginRegistries.createRegistry(PluginType.ORION).getPlugin(PluginType2.NOTIFICATION) as NotificationPlugin
        val pending = plugin.getPendingNotification()
        assertEquals("r1", pending.requestId)
        plugin.handleNotification(pending)
        shadowOf(Looper.getMainLooper()).idle()

        // The shadow counts active notifications, so 0 means notification 7 posted above was
        // cancelled.
        assertEquals(0, shadowOf(manager).size())
        // The pending notification now reads 0, not the 7 stored above, so the handled
        // notification is no longer pending.
        assertEquals(0, plugin.getPendingNotification().notificationId)
    }
}
