/*
 * Handles one incoming push payload from start to finish. It reads the gcm and transaction ids,
 * parses the notification and may validate its meta data. It then posts the notification, tells
 * the listener and stores it, in that order. A missing id or malformed JSON is reported and the
 * notification is dropped.
 */
package tinkle;

import android.content.Context;

import com.welbevia.welbevia.core.app_init.DefaultConfigWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import tinkle.models.NotificationData;

import gardeVia.validator.DataValidatorManager;

import com.welbevia.welbevia.ucshared.log.UcSharedLogger;

public class NotificationProcessor {

    public Context context;

    public NotificationProcessor(Context context) {
        this.context = context;
    }

    public void processNotification(JSONObject data) {
        try {

            // Both ids are required. getString throws when either is absent, so processing stops
            // in the catch.
            String gcmId = data.getString(NotificationExtras.GCM_ID);
            String transactionId = data.getString(NotificationExtras.TRANSACTION_ID);
            NotificationData notificationData = NotificationParser.parse(data, transactionId, gcmId);
            if (notificationData != null) {

                // meta_data and action_data are carried as JSON text. A missing key falls back to
                // "{}", which gives an empty object.
                JSONObject meta_data = new JSONObject(data.optString(NotificationExtras.META_DATA, "{}"));
                JSONObject action_data = new JSONObject(data.optString("action_data", "{}"));
                DataValidatorManager validatorManager = new DataValidatorManager();
                // Validation against the notification type runs only when logging is enabled in
                // the default config. A failed check drops the notification before it is shown or
                // stored.
                if (DefaultConfigWrapper.Companion.getInstance().isLoggingEnabled() && !validatorManager.validate2(notificationData.getNotificationType(), meta_data)) {
                    return;
                }
                NotificationPoster notificationPoster = new NotificationPoster(context);
                NotificationDatabase notificationDatabase = new NotificationDatabase(context);
                notificationPoster.dispatchNotification(notificationData, meta_data, action_data, notificationDatabase);
                ((NotificationListener) NotificationsSdk.getContext()).onNotificationAction(notificationData.getNotificationType(), gcmId, transactionId, meta_data, notificationData.getId());
                // Stored last, after the notification has been dispatched and the listener has
                // been told.
                notificationDatabase.insert(notificationData);
            }

        } catch (JSONException e) {
            UcSharedLogger.reportException(e);
            e.printStackTrace();
        }
    }

}
