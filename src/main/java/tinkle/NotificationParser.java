/*
 * Turns a push payload into a NotificationData. The payload must carry a "notification" entry
 * whose value is itself JSON text. That text is parsed again, and each known key that is present
 * is copied into the model, while absent keys leave the model's defaults. Any JSON failure is
 * reported and yields null, so callers must check the result for null.
 */
package tinkle;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import com.welbevia.welbevia.ucshared.log.UcSharedLogger;

import tinkle.models.NotificationData;

public class NotificationParser {

    public static NotificationData parse(JSONObject notificationObject, String transactionId, String gcmId) {

        NotificationData notificationData = null;

        try {

            // getString throws when "notification" is missing, which lands in the catch and
            // returns null.
            JSONObject inner = new JSONObject(notificationObject.getString("notification"));

            notificationData = new NotificationData();

            if (transactionId != null) {
                notificationData.setTransactionId(transactionId);
            }

            // The gcm id, the long message and the icon url are stored in auxiliary text fields 1,
            // 3 and 2.
            if (gcmId != null) {
                notificationData.setAuxText1(gcmId);
            }

            if (inner.has("long_message")) {
                notificationData.setAuxText3(inner.getString("long_message"));
            }

            if (inner.has("title")) {
                notificationData.setTitle(inner.getString("title"));
            }

            if (inner.has("message")) {
                notificationData.setMessage(inner.getString("message"));
            }

            if (inner.has("notification_type")) {
                notificationData.setNotificationType(inner.getString("notification_type"));
            }

            if (inner.has("image_url")) {
                notificationData.setImageUrl(inner.getString("image_url"));
            }

            if (inner.has("icon_url")) {
                notificationData.setAuxText2(inner.getString("icon_url"));
            }

            // getBoolean, getInt and getLong throw on values they cannot read as that type. One
            // such failure discards the whole notification, not just that field.
            if (inner.has("is_silent")) {
                notificationData.setSilent(inner.getBoolean("is_silent"));
            }

            if (inner.has("sound")) {
                notificationData.setSound(inner.getString("sound"));
            }

            if (inner.has("dismiss_on_notification_type")) {
                notificationData.setDismissOnNotificationType(inner.getString("dismiss_on_notification_type"));
            }

            if (inner.has("dismiss_on_tap")) {
                notificationData.setDismissOnTap(inner.getBoolean("dismiss_on_tap"));
            }

            if (inner.has("is_sticky")) {
                notificationData.setSticky(inner.getBoolean("is_sticky"));
            }

            if (inner.has("is_collapsible")) {
                notificationData.setCollapsible(inner.getBoolean("is_collapsible"));
            }

            if (inner.has("is_do_not_replace")) {
                notificationData.setDoNotReplace(inner.getBoolean("is_do_not_replace"));
            }

            if (inner.has("template_type")) {
                notificationData.setTemplateType(inner.getString("template_type"));
            }

            if (inner.has("is_persistent")) {
                notificationData.setPersistent(inner.getBoolean("is_persistent"));
            }

            if (inner.has("display_duration")) {
                notificationData.setDisplayDuration(inner.getInt("display_duration"));
            }

            if (inner.has("timeStamp")) {
                notificationData.setTimeStamp(inner.getLong("timeStamp"));
            }

            // The id is a fresh random value from 0 to 9998 on each parse, so two notifications
            // can get the same id.
            notificationData.setId(new Random().nextInt(9999));


        } catch (JSONException e) {
            UcSharedLogger.reportException(e);
            e.printStackTrace();
            return null;
        }

        return notificationData;
    }
}
