/*
 * Turns incoming notification records into Android system notifications and clears them again.
 * dispatchNotification routes each record by template type. Most records go through
 * showNotification, which first cancels earlier notifications of the same transaction and dismiss
 * type and drops silent or suppressed chat records. It then either loads an image on the main
 * looper for a big-picture notification or builds a standard one, while time-sensitive,
 * call-to-action, VoIP and custom templates take their own paths. Collapsible records of one type
 * are merged into a single inbox-style entry. Posted notifications carry a delete intent, and
 * programmatic dismissal sends a broadcast to NotificationDismissedReceiver, with a dismiss source
 * that tells user from app apart.
 */
package tinkle;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.welbevia.plugins.data.impl.CallReceiverPluginData;
import com.welbevia.welbevia.core.AppUrls;
import com.welbevia.welbevia.core.ColorResources;
import com.welbevia.welbevia.core.DrawableIds;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.notification.NotificationDataStore;
import com.welbevia.welbevia.ucshared.notification.ObservableNotificationData;
import com.welbevia.utilities.PhotoUtils;
import com.braderia.orion.plugins.impl.CallReceiverPluginImpl.CallReceiverPluginImpl;

import extras.DebugLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import plugin.SharedPreferencePlugin;

import tinkle.models.NotificationData;

import gardeVia.NotificationIntentReceiverActivity;

/**
 * Instance methods use the context given to the constructor. The static helpers use the SDK-wide
 * context from NotificationsSdk.getContext(), so they can be called without an instance.
 */
public class NotificationPoster {

    /**
     * Used for resources, system services, intents and builders by the instance methods; the
     * nested image task reads it back through getContext.
     */
    public Context context;

    public NotificationPoster(Context context) {
        this.context = context;
    }

    /**
     * An id of -1 marks a record with no posted notification and is skipped. No database row is
     * touched here, unlike in cancelAndRemove.
     */
    public static void cancelNotification(final int id) {
        if (id != -1) {
            getNotificationManager().cancel(id);
        }
    }

    /**
     * Cancels only the shown notifications and deletes no database rows; callers that must also
     * drop rows use cancelNotificationList.
     */
    public static void cancelNotifications(final List<NotificationData> notifications) {
        for (NotificationData notification : notifications) {
            cancelNotification(notification.getId());
        }
    }

    /**
     * Cancels first, then deletes the row; with id -1 neither step happens.
     */
    public static void cancelAndRemove(final int id, final NotificationDatabase database) {
        if (id != -1) {
            getNotificationManager().cancel(id);
            database.deleteById(id);
        }
    }

    /**
     * An empty list does nothing; each entry is handled on its own through cancelAndRemove.
     */
    public static void cancelNotificationList(
        final List<NotificationData> notifications,
        final NotificationDatabase database
    ) {
        for (NotificationData notification : notifications) {
            cancelAndRemove(notification.getId(), database);
        }
    }

    /**
     * Built from the SDK context on each call, so static code can use it with no poster instance.
     */
    public static NotificationManagerCompat getNotificationManager() {
        return NotificationManagerCompat.from(NotificationsSdk.getContext());
    }

    /**
     * Builds an explicit broadcast that reports an app-side dismissal. The type extra carries
     * dismissedType, and the APP source lets the receiver tell it from the USER source set by
     * createDeleteIntent.
     */
    public static Intent createDismissIntent(
        final int notificationId, final String notificationType, final int groupNotificationId,
        final String dismissedType, final String transactionId
    ) {
        Context context = NotificationsSdk.getContext();
        Intent dismissIntent = new Intent(context, NotificationDismissedReceiver.class);

        dismissIntent.putExtra("notification_type", dismissedType);
        dismissIntent.putExtra("transaction_id", transactionId);
        dismissIntent.putExtra("notification_dismiss_source", NotificationConstants.DismissSource.APP);
        dismissIntent.putExtra("id", notificationId);
        DebugLogger.log("Creating dismiss intent", notificationId + "#");

        return dismissIntent;
    }

    /**
     * Sends the intent from createDismissIntent at once, so the receiver runs as if the
     * notification had been removed, though no user acted.
     */
    public static void sendDismissBroadcast(
        final int notificationId, final String notificationType,
        final int groupNotificationId, final String dismissedType,
        final String transactionId
    ) {
        Intent dismissBroadcast = createDismissIntent(
            notificationId, notificationType, groupNotificationId, dismissedType, transactionId
        );
        NotificationsSdk.getContext().sendBroadcast(dismissBroadcast);
    }

    /**
     * Cancels the displayed notification first. With a transaction id, every stored row of the
     * same transaction and type is also cancelled and deleted, and one dismiss broadcast goes out
     * for this record. Without a transaction id, only the on-screen entry goes and no broadcast is
     * sent. The data store is cleared in both cases.
     */
    public static void dismissNotification(ObservableNotificationData notificationData) {
        getNotificationManager().cancel(notificationData.getNotificationId());

        List<NotificationData> transactionNotifications = new ArrayList<>();

        NotificationDatabase database = NotificationDatabase.getInstance(NotificationsSdk.getContext());
        if (!TextUtils.isEmpty(notificationData.getTransactionId())) {
            transactionNotifications = database.findByTransactionAndType(
                notificationData.getTransactionId(), notificationData.getNotificationType()
            );
            cancelNotificationList(transactionNotifications, database);
            sendDismissBroadcast(
                notificationData.getNotificationId(), notificationData.getNotificationType(), 0,
                notificationData.getNotificationType(), notificationData.getTransactionId()
            );
        }

        NotificationDataStore.INSTANCE.clear();
    }


    /**
     * Finds stored rows whose dismiss type equals the new record's type and removes them from
     * screen and database. A newly arriving notification of that type therefore replaces the ones
     * listed under it.
     */
    public final void cancelGroupNotifications(NotificationData data, NotificationDatabase database) {
        List<NotificationData> groupNotifications = database.findByDismissType(data.getNotificationType());
        cancelNotificationList(groupNotifications, database);
    }

    /**
     * Only a non-empty transaction id triggers a lookup; otherwise the list stays empty and
     * cancelNotificationList does nothing.
     */
    public final void cancelTransactionNotifications(NotificationData data, NotificationDatabase database) {
        List<NotificationData> notifications = new ArrayList<>();

        if (!TextUtils.isEmpty(data.getTransactionId())) {
            notifications = database.findByTransactionAndType(data.getTransactionId(), data.getNotificationType());
        }
        cancelNotificationList(notifications, database);
    }


    /**
     * FLAG_IMMUTABLE exists from API 23 (M) on, so it is added only there. FLAG_UPDATE_CURRENT
     * lets a later PendingIntent with the same request code and a matching intent keep its
     * identity but take the new extras.
     */
    public final int getPendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    public final Uri getSoundUri(String soundName) {
        int resId = context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
        Uri audioUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);

        if (null == audioUri) {
            audioUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        return audioUri;
    }


    /**
     * Cancellation runs before the silent and chat checks, so a silent record still clears earlier
     * notifications of its transaction and dismiss type without posting one. doNotReplace keeps
     * the transaction's earlier notifications, but the dismiss-type cleanup always runs.
     */
    public final void showNotification(NotificationData data, JSONObject jsonData, NotificationDatabase database) {
        if (!data.isDoNotReplace()) {
            cancelTransactionNotifications(data, database);
        }
        cancelGroupNotifications(data, database);

        // Chat suppression asks isChatActive, so a chat_message for a conversation marked active
        // posts nothing.
        if (data.isSilent() || shouldSuppressChat(data, jsonData)) return;

        String imageUrl = data.getImageUrl();

        // With an image URL, the work is posted to the main looper, where NotificationImageTask
        // starts the load and later calls showBigPictureNotification. That path receives no
        // database, so it does not collapse with other rows.
        if (!NotificationUtils.isEmpty(imageUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new NotificationImageTask(this, data, jsonData);
            mainHandler.post(myRunnable);
        } else {
            showStandardNotification(data, jsonData, database);
        }
    }

    /**
     * Shows the image in BigPictureStyle with the message as summary text, on the same channel and
     * with the same look as the standard path. The tap intent carries the raw JSON payload and ids
     * for NotificationIntentReceiverActivity; a null type becomes "responses", as in
     * buildNotificationBuilder.
     */
    public final void showBigPictureNotification(NotificationData data, JSONObject jsonData, Bitmap bitmap) {
        NotificationManager mNotificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        int notificationId = data.getId();

        NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle()
            .bigPicture(bitmap)
            .setSummaryText(data.getMessage());

        Intent resultIntent = new Intent(context.getApplicationContext(), NotificationIntentReceiverActivity.class);
        resultIntent.putExtra("notification_data", jsonData.toString());
        resultIntent.putExtra("notification_type", data.getNotificationType() != null ? data.getNotificationType() : "responses");
        resultIntent.putExtra("notification_id", notificationId);
        resultIntent.putExtra("gcm_id", data.getAuxText1());
        resultIntent.putExtra("transaction_id", data.getTransactionId());

        // With SINGLE_TOP and CLEAR_TOP, a running instance of the receiver activity is brought
        // forward and gets the new intent instead of another instance being stacked.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // Adds the back stack
        stackBuilder.addNextIntentWithParentStack(resultIntent);

        // Gets a PendingIntent containing the entire back stack; one per notification, as the standard path's
        PendingIntent resultPendingIntent =
            stackBuilder.getPendingIntent(notificationId, getPendingIntentFlags());

        // On API 26 and later the platform shows a notification only if this channel id has been
        // created beforehand.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.welbevia.welbevia.ONE");
        builder.setSmallIcon(NotificationConstants.notificationIcon);
        builder.setColor(ContextCompat.getColor(context, ColorResources.notification_accent))
            .setContentTitle(data.getTitle())
            .setContentText(data.getMessage())
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setLargeIcon(
                BitmapFactory.decodeResource(context.getResources(), DrawableIds.noti_logo)
            )
            .setStyle(bigPicture)
            .setAutoCancel(true)
            .setDeleteIntent(createDeleteIntent(data.getId(), data.getNotificationType(), data.getTransactionId()))

            .setContentIntent(resultPendingIntent);

        Notification notif = builder.build();

        // Assigning flags replaces every flag the builder computed. Sticky plus dismissOnTap gives
        // AUTO_CANCEL|NO_CLEAR: the user's clear actions leave it, but a tap removes it. Sticky
        // alone can be removed only by code, and non-sticky is removed on tap.
        if (data.isSticky()) {
            if (data.isDismissOnTap()) {
                notif.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
            } else {
                notif.flags = Notification.FLAG_NO_CLEAR;
            }
        } else {
            notif.flags = Notification.FLAG_AUTO_CANCEL;
        }

        // A named sound is set on the built Notification. defaults covers lights and vibration but
        // not DEFAULT_SOUND, so without a name no sound is set here. On API 26 and later the
        // channel's own settings decide sound, vibration and lights.
        if (!NotificationUtils.isEmpty(data.getSound())) {
            notif.sound = getSoundUri(data.getSound());
        }
        notif.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;

        mNotificationManager.notify(notificationId, notif);
    }

    /**
     * Posts call-style notifications that may expire. age is milliseconds since the record's
     * timestamp, and a timed record at or past its timeout returns without posting. Example:
     * displayDuration 45 gives 45000 ms, so a record 10000 ms old gets setTimeoutAfter(35000). A
     * non-timed record still computes the remainder, but applyTimeout ignores it.
     */
    public final void showTimeSensitiveNotification(NotificationData data, JSONObject jsonData, NotificationDatabase database) {
        NotificationManager mNotificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        int notificationId = data.getId();
        boolean isTimedNotification = isTimedNotification(data);
        long timeoutMillis = getTimeoutMillis(data);
        long age = System.currentTimeMillis() - data.getTimeStamp();

        if (isTimedNotification && age >= timeoutMillis) {
            return;
        }

        NotificationCompat.Builder builder = buildCallNotificationBuilder(
            data, notificationId, jsonData, timeoutMillis - age, isTimedNotification
        );


        // Existing rows of the same type are cancelled from screen and merged into one inbox entry
        // under the new id. The new message is the first line, followed by up to three lines taken
        // from the end of the list in reverse order. Example: 5 rows give displayCount 3 and
        // startIndex 2, lines from indices 4, 3 and 2, summary "+2 more" and number 6.
        if (data.isCollapsible()) {
            List<NotificationData> existingCallNotifications = database.findCollapsibleByType(data.getNotificationType());
            int unread = existingCallNotifications.size();
            if (unread > 0) {
                cancelNotifications(existingCallNotifications);
                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                inboxStyle.setBigContentTitle(data.getTitle()).addLine(data.getMessage());
                int displayCount = Math.min(unread, 3);
                int startIndex = unread - displayCount;
                for (int i = unread - 1; i >= startIndex; i--) {
                    inboxStyle.addLine(existingCallNotifications.get(i).getMessage());
                }
                if (startIndex > 0) {
                    inboxStyle.setSummaryText(String.format(Locale.getDefault(), "+%d more", startIndex));
                }
                builder.setStyle(inboxStyle).setNumber(unread + 1);
            } else {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.getMessage()));
            }
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.getMessage()));
        }
        mNotificationManager.notify(notificationId, builder.build());
    }

    /**
     * Persistent records are always timed, even without a duration; getTimeoutMillis then falls
     * back to 30 seconds.
     */
    public final boolean isTimedNotification(NotificationData data) {
        return data.isPersistent() || data.getDisplayDuration() != null;
    }

    /**
     * Builds the call-style notification on its own channel, with the notification id as request
     * code so each id keeps its own extras. Unlike the standard path, a null type is passed
     * through to the extras unchanged.
     */
    public final NotificationCompat.Builder buildCallNotificationBuilder(
        NotificationData data, int notificationId, JSONObject jsonData, long timeoutMillis, boolean isTimedNotification
    ) {
        Intent resultIntent = new Intent(context.getApplicationContext(), NotificationIntentReceiverActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra("notification_data", jsonData.toString());
        resultIntent.putExtra("notification_type", data.getNotificationType());
        resultIntent.putExtra("notification_id", notificationId);
        resultIntent.putExtra("gcm_id", data.getAuxText1());
        resultIntent.putExtra("transaction_id", data.getTransactionId());

        PendingIntent resultPendingIntent = PendingIntent.getActivity(
            context, notificationId, resultIntent, getPendingIntentFlags()
        );

        // PRIORITY_MAX with CATEGORY_CALL asks for urgent call-style display on versions that use
        // builder priority. Public visibility shows the full content on the lock screen, and
        // ongoing follows isSticky.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "native_devices_channel_id");
        builder.setContentTitle(data.getTitle())
            .setContentText(data.getMessage())
            .setSmallIcon(NotificationConstants.notificationIcon)
            .setDeleteIntent(createDeleteIntent(data.getId(), data.getNotificationType(), data.getTransactionId()))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(data.isSticky())
            .setOnlyAlertOnce(false)
            .setAutoCancel(true)
            .setLights(Color.BLUE, 1000, 1000)
            .setContentIntent(resultPendingIntent);

        applyTimeout(builder, timeoutMillis, isTimedNotification);
        applySound(builder, data.getSound());
        applyFullScreenIntent(builder, data.isPersistent(), resultPendingIntent);

        return builder;
    }

    /**
     * When the name maps to NO_SELECTION the builder's sound stays unset, so the channel's sound
     * applies; otherwise the resolved resource URI is set.
     */
    public final void applySound(NotificationCompat.Builder builder, String sound) {
        Integer id = NotificationUtils.getSoundResource(sound);
        if (id == AppUrls.NO_SELECTION) return;
        builder.setSound(NotificationUtils.getSoundUri(id));
    }

    /**
     * setTimeoutAfter makes the system cancel the notification after the given milliseconds;
     * non-timed records never get one.
     */
    public final void applyTimeout(NotificationCompat.Builder builder, long timeoutMillis, boolean isTimedNotification) {
        if (!isTimedNotification) return;
        builder.setTimeoutAfter(timeoutMillis);
    }

    /**
     * Only persistent records on a device whose keyguard is not showing get a full-screen intent.
     * The true argument marks it as high priority for the system.
     */
    public final void applyFullScreenIntent(NotificationCompat.Builder builder, boolean persistent, PendingIntent pendingIntent) {
        if (persistent && !isKeyguardLocked()) {
            Intent fullScreenIntent = new Intent();
            PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(
                context.getApplicationContext(), 0, fullScreenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            builder.setFullScreenIntent(fullScreenPendingIntent, true);
        }
    }

    /**
     * Converts seconds to milliseconds. The cast before the multiply keeps the math in long, so
     * large durations do not overflow int. Example: 45 becomes 45000, and no duration gives 30000.
     */
    public final long getTimeoutMillis(NotificationData data) {
        if (data.getDisplayDuration() != null) {
            return (long) data.getDisplayDuration() * 1000;
        } else {
            return 30 * 1000;
        }
    }

    /**
     * inKeyguardRestrictedInputMode reports true while the keyguard is shown, which here blocks
     * the full-screen intent.
     */
    public final boolean isKeyguardLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.inKeyguardRestrictedInputMode();
    }


    /**
     * Posts a notification whose expanded text is auxText3, with one action button per entry in
     * the actions object's "replies" array. Each button broadcasts to
     * NotificationCTAActionReceiver with the reply's data object, message and deeplink, plus the
     * notification and transaction ids.
     */
    public void showCtaNotification(
        final NotificationData data, final JSONObject jsonData, final JSONObject actions,
        final NotificationDatabase database
    ) {
        String notificationType = null;
        if (data.getNotificationType() != null) {
            notificationType = data.getNotificationType();
        }
        NotificationManager mNotificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        int notificationId = data.getId();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.welbevia.welbevia.ONE");
        builder.setSmallIcon(NotificationConstants.notificationIcon);
        builder.setColor(ContextCompat.getColor(context, ColorResources.notification_accent))
            .setContentTitle(data.getTitle())
            .setContentText(data.getMessage())
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setLargeIcon(
                BitmapFactory.decodeResource(context.getResources(), DrawableIds.noti_logo)
            )
            .setStyle(
                new NotificationCompat.BigTextStyle().bigText(data.getAuxText3())
            )
            .setDeleteIntent(createDeleteIntent(data.getId(), data.getNotificationType(), data.getTransactionId()))
            .setAutoCancel(true);
        // Any JSON error, such as a missing replies array or a reply without a data object, is
        // reported and ends the loop. The notification is still posted with the buttons added so
        // far.
        try {
            JSONArray replies = actions.getJSONArray("replies");
            for (int j = 0; j < replies.length(); j++) {
                Intent intent = new Intent(context, NotificationCTAActionReceiver.class);
                intent.putExtra("data", replies.getJSONObject(j).getJSONObject("data").toString());
                intent.putExtra("message", replies.getJSONObject(j).optString("message"));
                intent.putExtra("deeplink", replies.getJSONObject(j).optString("deeplink"));
                intent.putExtra("notificationId", data.getId());
                intent.putExtra("transactionId", data.getTransactionId());

                // Request codes start at 50 and rise with the index, so buttons 0, 1 and 2 get 50,
                // 51 and 52. The buttons of one notification thus get distinct PendingIntents, and
                // FLAG_UPDATE_CURRENT does not merge their extras.
                int requestCode = j + 50;
                PendingIntent piIntent =
                    PendingIntent.getBroadcast(context, requestCode, intent, getPendingIntentFlags());
                // optString yields an empty label when button_text is absent.
                String identifier = replies.getJSONObject(j).optString("button_text");
                builder.addAction(DrawableIds.info_icon, identifier, piIntent);
            }
        } catch (Exception e) {
            UcSharedLogger.reportException(e);
        }

        mNotificationManager.notify(notificationId, builder.build());
    }

    /**
     * Takes the builder from buildNotificationBuilder, replaces its style in the collapse or
     * big-text branch, then sets flags, sound and defaults on the built Notification as
     * showBigPictureNotification does.
     */
    public final void showStandardNotification(NotificationData data, JSONObject jsonData, NotificationDatabase database) {
        NotificationManager mNotificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = data.getId();

        NotificationCompat.Builder builder = buildNotificationBuilder(data, notificationId, jsonData);
        // Same merge as the time-sensitive path. Example: 2 existing rows give displayCount 2 and
        // startIndex 0, lines from indices 1 and 0, no "+N more" summary and number 3.
        if (data.isCollapsible()) {
            List<NotificationData> existingNotifications = database.findCollapsibleByType(data.getNotificationType());
            int unread = existingNotifications.size();
            if (unread > 0) {
                cancelNotifications(existingNotifications);

                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                inboxStyle.setBigContentTitle(data.getTitle()).addLine(data.getMessage());
                int displayCount = Math.min(unread, 3);
                int startIndex = unread - displayCount;
                for (int i = unread - 1; i >= startIndex; i--) {
                    inboxStyle.addLine(existingNotifications.get(i).getMessage());
                }
                if (startIndex > 0) {
                    inboxStyle.setSummaryText(String.format(Locale.getDefault(), "+%d more", startIndex));
                }
                builder.setStyle(inboxStyle).setNumber(unread + 1);
            } else {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.getMessage()));
            }
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.getMessage()));
        }
        android.app.Notification notif = builder.build();
        if (data.isSticky()) {
            if (data.isDismissOnTap()) {
                notif.flags = android.app.Notification.FLAG_AUTO_CANCEL | android.app.Notification.FLAG_NO_CLEAR;
            } else {
                notif.flags = android.app.Notification.FLAG_NO_CLEAR;
            }
        } else {
            notif.flags = android.app.Notification.FLAG_AUTO_CANCEL;
        }

        if (!NotificationUtils.isEmpty(data.getSound())) {
            notif.sound = getSoundUri(data.getSound());
        }
        notif.defaults = android.app.Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;

        mNotificationManager.notify(notificationId, notif);
    }

    /**
     * Builds the tap intent and builder for the standard path. A null type becomes "responses"
     * both in the extras and for applyStyle, which needs a non-null type because it calls equals
     * on it.
     */
    public final NotificationCompat.Builder buildNotificationBuilder(NotificationData data, int notificationId, JSONObject jsonData) {

        String notificationType = "responses";

        if (data.getNotificationType() != null) {
            notificationType = data.getNotificationType();
        }

        Intent resultIntent = new Intent(context.getApplicationContext(), NotificationIntentReceiverActivity.class);
        resultIntent.putExtra("notification_data", jsonData.toString());
        resultIntent.putExtra("notification_type", notificationType);
        resultIntent.putExtra("notification_id", notificationId);
        resultIntent.putExtra("gcm_id", data.getAuxText1());
        resultIntent.putExtra("transaction_id", data.getTransactionId());

        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the notification id, so a repost under the same id updates its
        // extras while other ids keep their own.
        PendingIntent resultPendingIntent =
            PendingIntent.getActivity(context, notificationId, resultIntent, getPendingIntentFlags());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.welbevia.welbevia.ONE");
        builder.setContentTitle(data.getTitle())
            .setContentText(data.getMessage())
            .setSmallIcon(NotificationConstants.notificationIcon)
            .setDeleteIntent(createDeleteIntent(data.getId(), data.getNotificationType(), data.getTransactionId()))
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true);

        // Apply common customizations
        builder = applyStyle(builder, data, notificationType);
        return builder;
    }
    /**
     * Fired when the user removes the notification, and marked with the USER dismiss source.
     */
    public final PendingIntent createDeleteIntent(final int id, final String type, final String transactionId) {
        Intent intent = new Intent(context, NotificationDismissedReceiver.class);
        intent.putExtra("id", id);
        intent.putExtra("notification_type", type);
        intent.putExtra("transaction_id", transactionId);
        intent.putExtra("notification_dismiss_source", NotificationConstants.DismissSource.USER);

        // Masking with 0xfffffff keeps the low 28 bits of the clock, so the request code is a
        // non-negative int. Calls made at different milliseconds get different codes, so each
        // delete intent gets its own PendingIntent and extras without FLAG_UPDATE_CURRENT.
        int request = (int) (System.currentTimeMillis() & 0xfffffff);
        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getBroadcast(context.getApplicationContext(), request, intent, flags);
    }

    /**
     * Runs on the main looper. It asks PhotoUtils for the full-size ARGB_8888 image with the ALL
     * cache strategy, uses the logo as both placeholder and error drawable, and hands the result
     * to NotificationImageCallback.
     */
    private class NotificationImageTask implements Runnable {
        final NotificationData data;
        final JSONObject object;
        private final NotificationPoster poster;

        public NotificationImageTask(NotificationPoster poster, NotificationData data, JSONObject jsonData) {
            this.poster = poster;
            this.data = data;
            object = jsonData;
        }

        @Override
        public void run() {
            Context applicationContext = getContext(poster).getApplicationContext();
            String imageUrl = data.getImageUrl();
            PhotoUtils.DecodeFormat format = PhotoUtils.DecodeFormat.ARGB_8888;
            PhotoUtils.PictureSize size = PhotoUtils.PictureSize.FULL;
            int logoResId = DrawableIds.uc_logo_01;
            final Drawable placeholder = ContextCompat.getDrawable(getContext(poster), logoResId);
            final Drawable errorDrawable = ContextCompat.getDrawable(getContext(poster), logoResId);
            PhotoUtils.getImageWithOptions(
                applicationContext, imageUrl, format, size, placeholder,
                errorDrawable, null, null, null,
                PhotoUtils.CacheStrategy.ALL,
                new NotificationImageCallback(this)
            );
        }

        /**
         * Each of its two outcomes posts a big-picture notification through the poster, so an
         * image record ends in a posting whether or not the load succeeds.
         */
        private class NotificationImageCallback implements PhotoUtils.ImageLoadCallback {
            private final NotificationImageTask task;

            public NotificationImageCallback(NotificationImageTask task) {
                this.task = task;
            }

            @Override
            public void onResourceReady3(@NotNull Bitmap resource) {
                showBigPicture(poster, task.data, task.object, resource);
            }

            @Override
            public void onLoadFailed3() {
                // If the image cannot be loaded, fall back to the app icon
                showBigPicture(poster, task.data, task.object,
                    BitmapFactory.decodeResource(getContext(poster).getResources(), DrawableIds.app_icon)
                );
            }
        }
    }

    /**
     * Static accessor that the nested task and callback use to reach the poster's context.
     */
    public static Context getContext(NotificationPoster poster) {
        return poster.context;
    }

    /**
     * Static bridge from the nested callback to showBigPictureNotification on the given poster.
     */
    public static void showBigPicture(NotificationPoster poster, NotificationData data, JSONObject object, Bitmap resource) {
        poster.showBigPictureNotification(data, object, resource);
    }
    /**
     * Reads the chat_active_pages preference, a JSON object mapping entity ids to booleans.
     * Returns true only when the payload's entityId key is present and true; an empty preference,
     * a missing entityId, malformed JSON or a value getBoolean cannot read all yield false.
     */
    public final boolean isChatActive(final JSONObject jsonData) {
        try {
            String chatActiveStr = SharedPreferencePlugin.INSTANCE.getString("chat_active_pages", "");
            if (!chatActiveStr.isEmpty()) {
                JSONObject chatActivePages = new JSONObject(chatActiveStr);
                String contextKey = jsonData.getString("entityId");
                if (chatActivePages.has(contextKey) && chatActivePages.getBoolean(contextKey)) {
                    return true; // Chat is active
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Only chat_message records are checked. Switching on a String needs a non-null type, or the
     * switch throws.
     */
    public final boolean shouldSuppressChat(NotificationData data, JSONObject jsonData) {
        switch (data.getNotificationType()) {
            case "chat_message":
                return isChatActive(jsonData);
            default:
                return false;
        }
    }
    /**
     * Routes by template type. Empty or unknown templates and the three plain ones share
     * showNotification. custom hands the record to the SDK context, which must implement
     * NotificationListener or the cast throws.
     */
    public void dispatchNotification(NotificationData data, JSONObject jsonData, JSONObject actions, NotificationDatabase database) {
        if (!NotificationUtils.isEmpty(data.getTemplateType())) {
            switch (data.getTemplateType()) {
                case "short_message":
                    showNotification(data, jsonData, database);
                    break;
                case "big_picture":
                    showNotification(data, jsonData, database);
                    break;
                case "short_message_with_summary":
                    showNotification(data, jsonData, database);
                    break;
                case "time_sensitive":
                    showTimeSensitiveNotification(data, jsonData, database);
                    break;
                case "voip":
                    showVoipCall(data, jsonData, actions, database);
                    break;
                case "custom":
                    NotificationListener callback = (NotificationListener) NotificationsSdk.getContext();
                    callback.onNotificationReceived(data.getNotificationType(), data, jsonData);
                    break;
                case "cta_qr":
                    showCtaNotification(data, jsonData, actions, database);
                    break;
                default:
                    showNotification(data, jsonData, database);
            }
        } else {
            showNotification(data, jsonData, database);
        }
    }

    /**
     * Posts no system notification itself. The record, payload and actions are mapped into call
     * receiver data and passed to the call receiver plugin with this poster's context.
     */
    public void showVoipCall(final NotificationData data, final JSONObject jsonData, final JSONObject actions, final NotificationDatabase database) {
        CallReceiverPluginData callReceiverPluginData = CallDataMapper.INSTANCE.buildCallReceiverData(data, jsonData, actions);
        CallReceiverPluginImpl.INSTANCE.receiveCall(context, callReceiverPluginData);
    }

    /**
     * For chat_message, sets a circular avatar from auxText2, high priority and the chat sound;
     * the default chat avatar is used when the URL is empty or the download returns null. Other
     * types get default priority and big text. showStandardNotification sets a new style on every
     * branch afterwards, so on that path only the settings other than the style last.
     */
    public final NotificationCompat.Builder applyStyle(
        NotificationCompat.Builder builder,
        final NotificationData data,
        final String notificationType
    ) {
        if (notificationType.equals("chat_message")) {
            String largeImage = data.getAuxText2();
            Bitmap bitmap = NotificationUtils.downloadBitmap(largeImage, context);

            Bitmap largeBitmap = (NotificationUtils.isEmpty(largeImage) || bitmap == null)
                ? BitmapFactory.decodeResource(context.getResources(), DrawableIds.ic_default_avatar_chat)
                : NotificationUtils.toCircularBitmap(bitmap);

            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.setBigContentTitle(data.getTitle())
                .setSummaryText("Inbox");

            builder.setContentTitle(data.getTitle())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(inboxStyle)
                .setSound(getSoundUri("notification_chat_message"))
                .setLargeIcon(largeBitmap);
        } else {
            NotificationCompat.BigTextStyle bigText =
                new NotificationCompat.BigTextStyle().bigText(data.getMessage());
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT).setStyle(bigText);
        }
        return builder;
    }
}
