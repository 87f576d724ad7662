/*
 * The push helper builds a data message, registers the service's channel for its type and hands
 * the message to NotificationProcessor. The tests then inspect posted notifications through the
 * NotificationManager shadow. statusEvents polls the events stored by StandInServer until a body
 * holds both the status and the transaction id, idling the main looper between tries. The tests
 * cover delivery, dismissal, action taps, wallet and chat opens, and two image pushes whose open
 * intents must keep their own transaction ids.
 */
package gardeVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backendstub.StandInServer;
import com.welbevia.reactnative.ReactTestHost;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.wallet_new.UcWalletActivity;


import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tinkle.NotificationCTAActionReceiver;
import tinkle.NotificationProcessor;
import tinkle.NotificationDismissedReceiver;

/**
 * A push through the app's messaging service: validated, parsed and posted in its channel with its
 * action buttons; the post, a dismissal and an action tap are handled and reported to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FireBaseMessagingServiceTest {
    static {
        // Started in a static block so the server is running before any push in the class reports
        // a status to it.
        StandInServer.shared();
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void resetTriggerSource() {
        // a tapped push sets the app-wide trigger source, which later screens read
        NavigationUtil.INSTANCE.setTriggerSource(null);
    }

    private void push(String transactionId) throws Exception {
        push(transactionId, "booking", "cta_qr");
    }

    private void push(String transactionId, String type, String template) throws Exception {
        // The notification payload and action_data go into data as JSON strings rather than nested
        // objects, matching a data message whose values are all strings.
        JSONObject inner = new JSONObject().put("title", "Your pro is on the way").put("message", "Arriving at 5 pm")
                .put("notification_type", type).put("template_type", template);
        if (template.equals("big_picture")) inner.put("image_url", "http://127.0.0.1:1/none.png"); // fails: the app icon is shown
        // This single reply gives the notification one action, which the first test expects to be
        // titled Call.
        JSONObject reply = new JSONObject().put("button_text", "Call").put("message", "Calling")
                .put("data", new JSONObject().put("action", "call"));
        JSONObject data = new JSONObject().put("notification", inner.toString()).put("gcm_id", "gcm-1")
                .put("action_data", new JSONObject().put("replies", new JSONArray().put(reply)).toString());
        // With a null id, transaction_id is left out of the message entirely.
        if (transactionId != null) data.put("transaction_id", transactionId);
        // What onMessageReceived does with a data message, less its logging (UcSharedLogger reaches
        // Crashlytics, which needs a FirebaseApp the tests don't have).
        FireBaseMessagingService service = Robolectric.buildService(FireBaseMessagingService.class).create().get();
        service.registerChannel(service.createChannel(type));
        new NotificationProcessor(service).processNotification(data);
    }

    private long statusEvents(String status, String transactionId) throws Exception {
        // Returns the count of matching events as soon as there is any; after 60 seconds it
        // returns the last count seen, normally 0.
        long end = System.currentTimeMillis() + 60_000, n = 0;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each stored event's body is turned into text and must contain both strings, so
            // events for another transaction or another status are not counted.
            n = StandInServer.shared().store.events.stream().map(e -> String.valueOf(e.get("body")))
                    .filter(b -> b.contains(status) && b.contains(transactionId)).count();
            if (n > 0) return n;
            Thread.sleep(20);
        }
        return n;
    }

    @Test
    public void pushPostedWithActionsThenDismissedAndTapped() throws Exception {
        push("tx-1");
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("com.welbevia.welbevia.ONE", n.getChannelId());
        assertTrue(manager.getNotificationChannel("com.welbevia.welbevia.ONE") != null);
        assertEquals("Your pro is on the way", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call", n.actions[0].title.toString());
        // Delivery must be reported exactly once for the one posted push.
        assertEquals(1, statusEvents("DELIVERED", "tx-1"));

        // The receivers are called directly with the intents saved in the notification's
        // PendingIntents, standing in for the system's delivery.
        new NotificationDismissedReceiver().onReceive(app, shadowOf(n.deleteIntent).getSavedIntent());
        assertEquals(1, statusEvents("DISMISSED", "tx-1"));

        new NotificationCTAActionReceiver().onReceive(app, shadowOf(n.actions[0].actionIntent).getSavedIntent());
        // The action tap also cancels the notification, so none remain posted.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertEquals(1, statusEvents("CLICKED", "tx-1"));
    }

    @Test
    public void aTappedWalletPushOpensTheWalletAndIsReportedOpened() throws Exception {
        ReactTestHost.INSTANCE.getContext();
        push("tx-2", "wallet", "short_message");
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        // The tap's receiver reports the open and routes by type; a type it hands on itself (no intent
        // of its own) is logged to analytics, whose measurement client must load.
        NotificationIntentReceiverActivity tapped = Robolectric.buildActivity(NotificationIntentReceiverActivity.class,
                shadowOf(n.contentIntent).getSavedIntent()).setup().get();
        // The wallet type routes to UcWalletActivity, and the receiver finishes itself after
        // starting it.
        assertEquals(UcWalletActivity.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tapped.isFinishing());
        assertEquals(1, statusEvents("OPENED", "tx-2"));
    }

    @Test
    public void aTappedChatPushOpensItsChatWithItsType() {
        ReactTestHost.INSTANCE.getContext();
        // the tap's extras as the poster writes them; the chat's meta data as a chat push carries it
        Intent tap = new Intent(app, NotificationIntentReceiverActivity.class).putExtra("notification_type", "chat_message")
                .putExtra("notification_data", "{\"chatId\":\"c-1\",\"entityId\":\"req-1\",\"chatType\":\"CUSTOMER-SUPPORT\"}");
        NotificationIntentReceiverActivity tapped = Robolectric.buildActivity(NotificationIntentReceiverActivity.class, tap).setup().get();
        Bundle chat = shadowOf(tapped).getNextStartedActivity().getBundleExtra("bundle").getBundle("initData");
        assertEquals("req-1", chat.getString("entityId"));
        assertEquals("CUSTOMER-SUPPORT", chat.getString("chatType"));
    }

    @Test
    public void eachImagePushOpensItsOwnPush() throws Exception {
        push("tx-4", "wallet", "big_picture");
        push("tx-5", "wallet", "big_picture");
        // The two postings may come after push has returned, so this polls for up to 60 seconds
        // until both are there.
        long end = System.currentTimeMillis() + 60_000;
        while (shadowOf(manager).getAllNotifications().size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // getSavedIntents returns every intent in the content PendingIntent; the last one is
            // the screen the tap ends on, and its transaction id must match this notification's
            // own delete intent.
            Intent[] opened = shadowOf(n.contentIntent).getSavedIntents();
            assertEquals(shadowOf(n.deleteIntent).getSavedIntent().getStringExtra("transaction_id"),
                    opened[opened.length - 1].getStringExtra("transaction_id"));
        }
    }
}
