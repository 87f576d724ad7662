/*
 * Handles a tap on a notification action. It dismisses the notification, shows an optional
 * message, opens an optional deep link and then reports the click to the server. The intent extras
 * drive each step. The status report is built from the transaction id, the cached push token and
 * the click data, and it is sent through the network plugin with a callback that ignores the
 * result.
 */
package tinkle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.welbevia.core.StringResources
import com.braderia.kryonet.postman.RequestMethod
import org.json.JSONObject
import plugin.KryoNetworkPlugin
import gardeVia.FireBaseMessagingService
import java.util.HashMap

class NotificationCTAActionReceiver : BroadcastReceiver() {

    /**
     * @description Executing of DeepLink
     **/
    fun openDeepLink(deepLink: String, context: Context) {
        val webpage = Uri.parse(deepLink)
        val intent: Intent = Intent(Intent.ACTION_VIEW, webpage)
        // Starting an activity from a receiver's non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val packageManager: PackageManager = context.packageManager
        // Checks for handlers first, so a link that no app can open shows a toast instead of
        // raising ActivityNotFoundException.
        val activities: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
        if (activities.size > 0) {
            context.startActivity(intent)
        } else {
            Toast.makeText(
                context, context.getString(StringResources.no_apps_found), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {

        val data: String? = intent.getStringExtra("data")
        val message: String? = intent.getStringExtra("message")
        val deepLink: String? = intent.getStringExtra("deeplink")
        val transactionId: String? = intent.getStringExtra("transactionId")
        // -1 marks a missing id, and in that case no notification is cancelled.
        val notificationId: Int = intent.getIntExtra("notificationId", -1)

        if (notificationId != -1)
            NotificationManagerCompat.from(context).cancel(notificationId)

        if (!message.isNullOrBlank())
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()

        if (!deepLink.isNullOrBlank())
            openDeepLink(deepLink, context)

        val networkPlugin = KryoNetworkPlugin

        val actionRequestData = NetworkPluginData(
            "/callback/updateNotificationStatus",
        )

        val notificationStatusRequest = JSONObject()
        notificationStatusRequest.put("transaction_id", transactionId)
        notificationStatusRequest.put("device_id", FireBaseMessagingService.getCachedToken())
        notificationStatusRequest.put("device_type", "android")
        notificationStatusRequest.put("status", "CLICKED")

        // The data extra must hold a JSON object string. It is nested under click_details.
        val data1 = JSONObject(data)
        notificationStatusRequest.put("click_details", data1)

        actionRequestData.body = notificationStatusRequest

        val endpoint_Map =
            HashMap<String, String>()
        // These entries mark the request as a POST tagged NOTIF_CTA. The same callback path is
        // also given both in the plugin data and in the call.
        endpoint_Map["REQUEST_TYPE"] = RequestMethod.POST.name
        endpoint_Map["REQUEST_TAG"] = "NOTIF_CTA"


        networkPlugin.sendGet(
            "/callback/updateNotificationStatus",
            actionRequestData,
            endpoint_Map,
            ActionCallback()
        )
    }

    /**
     * Success and error bodies are both discarded, so the receiver does nothing with the report's
     * outcome.
     */
    class ActionCallback : PluginCallback<JSONObject, JSONObject> {
        override fun success(s: JSONObject) {
        }

        override fun error(e: JSONObject) {
        }
    }
}
