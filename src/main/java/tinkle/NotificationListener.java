/*
 * Callbacks for received, dismissed, acted-on and opened notifications. The receiver and the
 * processor reach them by casting the context stored in NotificationsSdk to this interface.
 */
package tinkle;

import org.json.JSONObject;

import tinkle.models.NotificationData;

public interface NotificationListener {

    void onNotificationReceived(String transactionId, NotificationData data, JSONObject actionData);

    void onNotificationDismissed(String notificationType, String transactionId, NotificationConstants.DismissSource dismissSource);

    void onNotificationAction(String notificationType, String gcmId, String transactionId, JSONObject metaData, int notificationId);

    void onNotificationOpened(String transactionId, String notificationType, String gcmId);

}
