/*
 * Reports a notification status event to the server. It builds a JSON body with the transaction
 * id, the cached messaging token as device id, the platform and the status, then queues a POST
 * through the shared RequestManager without waiting for a reply.
 */
package gardeVia;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.welbevia.welbevia.core.AppUrls;
import com.welbevia.welbevia.ucshared.common.RequestType;

import engine.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationTracker {

    public static void sendNotificationStatus(Context context, String eventType, String transactionId) {

        String url = AppUrls.notificationStatusUrl();
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whichever fields were
        // put before the failure.
        try {
            jsonObject.put("transaction_id", transactionId);
            jsonObject.put("device_id", FireBaseMessagingService.getCachedToken());
            jsonObject.put("device_type", "android");
            jsonObject.put("status", eventType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 1 is Volley's POST method
        JsonObjectRequest request = RequestManager.getInstance().createJsonRequest(1, url, jsonObject, RequestType.NOTIFICATION_STATUS);
        RequestManager.getInstance().addRequest(request);
    }

}
