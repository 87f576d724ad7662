/*
 * Converts parsed notification data into the call receiver plugin's input. Six notification fields
 * are copied into a CallNotificationData, which is wrapped together with the optional metadata
 * object.
 */
package tinkle

import com.welbevia.plugins.data.impl.CallNotificationData
import com.welbevia.plugins.data.impl.CallReceiverPluginData
import org.json.JSONObject
import tinkle.models.NotificationData

object CallDataMapper {
    fun buildCallReceiverData(notificationData: NotificationData,
                              metaData: JSONObject?,
                              notificationActionData: JSONObject?): CallReceiverPluginData {
        // The arguments follow the constructor's order: title, message, type, sound, transaction
        // id, image URL.
        val data = CallNotificationData(notificationData.title,
                notificationData.message,
                notificationData.notificationType,
                notificationData.sound,
                notificationData.transactionId,
                notificationData.imageUrl)
        return CallReceiverPluginData(data, metaData)
    }
}
