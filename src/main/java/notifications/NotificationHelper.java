/*
 * Builds and posts Android notifications from a NotificationDisplayModel, choosing a layout from
 * the model's group key: plain big-text, big-picture, or a custom RemoteViews layout with a
 * collapsed view and an expanded view of up to three rows. Each path first turns the model's
 * intents into PendingIntents (the first one behind a back stack, the rest as action buttons),
 * adds a dismiss broadcast, and then posts with the notification id, so reposting the same id
 * replaces the earlier notification. The custom path loads an image on the main looper before
 * building, then hands row images to PhotoUtils after the notification is built. The bitmaps
 * decoded in the constructor are shared by every call, and getRatingColor maps a 0 to 5 rating
 * onto a five-stop colour scale.
 */
package notifications;

import android.animation.ArgbEvaluator;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.welbevia.welbevia.core.DrawableIds;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity;
import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.utilities.PhotoUtils;
import com.welbevia.utilities.image.transformations.CircularTransformation;

import extras.DebugLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import notifications.models.NotificationDisplayModel;

import org.jetbrains.annotations.NotNull;

import tinkle.NotificationConstants;
import tinkle.NotificationDismissedReceiver;

/**
 * Holds a Context and bitmaps decoded once in the constructor; every show method reads them, so
 * one instance can post many notifications without decoding the resources again.
 */
public class NotificationHelper {

    // Rating colour stops, from the lowest rating to the highest
    private static final int LOWEST = 0xD0021B;
    /**
     * Band boundaries: LOWEST to SPRING covers 0 to 25 percent of the rating, SPRING to AUTUMN 25
     * to 50, AUTUMN to SUMMER 50 to 75, and SUMMER to WINTER 75 to 100.
     */
    private static final int SPRING = 0xDD0017;
    private static final int AUTUMN = 0xF5A623;
    private static final int SUMMER = 0x7ED321;
    private static final int WINTER = 0x228D27;

    /**
     * Used for resources, system services and PendingIntents in every method, so it must stay
     * valid while notifications are being built, including inside the deferred work in showCustom.
     */
    public Context context;
    /**
     * largeIcon is the fallback image when the custom image fails to load, and logoBitmap is the
     * default image for the custom path and for each row of the expanded view.
     */
    public final Bitmap largeIcon, logoBitmap;
    public Drawable placeholderDrawable;
    /**
     * Public and non-final so a caller can swap the small icon before calling a show method; every
     * builder reads it at build time.
     */
    public int smallIconRes = DrawableIds.ic_launcher;

    /**
     * Decodes both bitmaps and the placeholder drawable up front, so construction does resource
     * I/O and is best done once and reused.
     */
    public NotificationHelper(Context context) {
        this.context = context;

        largeIcon = BitmapFactory.decodeResource(context.getResources(), DrawableIds.app_icon);
        logoBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.noti_logo);
        placeholderDrawable = ContextCompat.getDrawable(context, DrawableIds.noti_logo);
    }


    /**
     * Expects a rating from 0 to 5. It is scaled to a percentage, the band is picked, and the
     * position inside the band becomes a 0 to 1 ratio for ArgbEvaluator. Example: 4.0 gives 80,
     * which falls in the top band, leaving 5 and a ratio of 0.2, so the colour is 20% of the way
     * from SUMMER to WINTER. 2.5 gives exactly 50 and a ratio of 0, which is AUTUMN.
     */
    public static int getRatingColor(double rating) {
        // Convert rating to 0 - 100
        double rate = (rating / 5) * 100;
        int color;
        Integer start;
        Integer end;
        // Bands are tested from the highest down, so a boundary value such as 75 belongs to the
        // upper band and starts at that band's first colour.
        if (rate >= 75) {
            start = SUMMER;
            end = WINTER;
            rate -= 75;
            float ratio = (float) rate / 25;
            color = (int) new ArgbEvaluator().evaluate(ratio, start, end);
        } else if (rate >= 50) {
            start = AUTUMN;
            end = SUMMER;
            rate -= 50;
            float ratio = (float) rate / 25;
            color = (int) new ArgbEvaluator().evaluate(ratio, start, end);
        } else if (rate >= 25) {
            start = SPRING;
            end = AUTUMN;
            rate -= 25;
            float ratio = (float) rate / 25;
            color = (int) new ArgbEvaluator().evaluate(ratio, start, end);
        } else {
            start = LOWEST;
            end = SPRING;
            float ratio = (float) rate / 25;
            color = (int) new ArgbEvaluator().evaluate(ratio, start, end);
        }

        // The stop constants carry no alpha byte, so the interpolated int is a 24-bit value, and
        // its hex string parses back to the same positive number.
        String s = Integer.toHexString(color);

        // Subtracting 0x1000000 from the 24-bit colour yields the opaque ARGB value
        return Integer.parseInt(s, 16) - 0x1000000;
    }

    /**
     * Shows model.getIcon() as the expanded picture, with model.getImageUrl() as the summary line
     * under it.
     */
    public final void showBigPicture(@NonNull final NotificationDisplayModel model) {

        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle()
                .bigPicture(model.getIcon())
                .setSummaryText(model.getImageUrl());
        showBigPictureStyle(model, style);
    }

    public final void showCustom(@NonNull final NotificationDisplayModel model) {
        // Only the first entry of getMessages() is used as the image URL; a null or empty list
        // gives an empty string and falls through to the logo.
        String url = AppUtil.isListNotEmpty(model.getMessages()) ? model.getMessages().get(0) : "";
        final String finalUrl = url;
        // The branch and any image load run later on the main thread, not inside this call, so
        // showCustom returns before the notification is posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty URL and the literal ",f_webp" are treated alike, and the notification
                // is built at once with logoBitmap in the collapsed image slot.
                if (TextUtils.isEmpty(finalUrl) || TextUtils.equals(finalUrl, ",f_webp"))
                    buildNotification(model, logoBitmap);
                else
                    PhotoUtils.getImageWithOptions(context.getApplicationContext(), model.getMessages().get(0),
                            PhotoUtils.DecodeFormat.ARGB_8888,
                            PhotoUtils.PictureSize.FULL,
                            placeholderDrawable,
                            placeholderDrawable,
                            null, null, null,
                            PhotoUtils.CacheStrategy.ALL, new PhotoUtils.ImageLoadCallback() {
                                @Override
                                public void onLoadFailed3() {
                                    // If the load fails, a notification is still posted, using the
                                    // app icon instead of the image.
                                    buildNotification(model, largeIcon);
                                }

                                @Override
                                public void onResourceReady3(@NotNull Bitmap resource) {
                                    buildNotification(model, resource);
                                }
                            });
            }
        });
    }


    /**
     * Dispatches on the group key; any key not listed posts nothing. A null key makes the String
     * switch throw NullPointerException.
     */
    public void showByType(@NonNull NotificationDisplayModel model) {
        switch (model.getGroupKey()) {

            case "custom":
                showCustom(model);
                break;

            case "short_message":
                showShortMessage(model);
                break;

            case "short_message_with_summary":
                showBigText(model);
                break;

            case "big_picture":
                showBigPicture(model);
                break;

        }
    }

    /**
     * Expanded text comes from getImageUrl(), which is also the content text, with getChannel() as
     * the summary line.
     */
    public final void showBigText(@NonNull final NotificationDisplayModel model) {

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle()
                .bigText(model.getImageUrl()).setSummaryText(model.getChannel());
        showBigTextStyle(model, style);
    }

    /**
     * Builds the broadcast that NotificationDismissedReceiver gets when the user swipes the
     * notification away, tagged with the USER dismiss source and the notification id. Only
     * fromScreen, transactionId and notificationId are put into the intent.
     */
    public final PendingIntent createDismissIntent(int notificationId, String notificationType, int notificationBadgeCount,
                                              String fromScreen, String transactionId) {
        Intent intent = new Intent(context, NotificationDismissedReceiver.class);
        intent.putExtra("notification_type", fromScreen);
        intent.putExtra("transaction_id", transactionId);
        intent.putExtra("notification_dismiss_source", NotificationConstants.DismissSource.USER);
        intent.putExtra("id", notificationId);

        DebugLogger.log("Creating dismiss intent", notificationId + "#");

        // FLAG_IMMUTABLE exists only from API 23, so older devices get just FLAG_UPDATE_CURRENT.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }

        // One per notification id, updated on each post: a reposted (merged) notification reports its latest transaction.
        return PendingIntent.getBroadcast(context.getApplicationContext(), notificationId, intent, flags | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Produces a standard text notification. The first content intent is the tap target, and each
     * further intent becomes an action button.
     */
    public final void showBigTextStyle(@NonNull NotificationDisplayModel model, NotificationCompat.BigTextStyle style) {

        // createContentIntents needs at least one intent in the model, or getting the first item
        // fails.
        ArrayList<PendingIntent> pendingIntents = createContentIntents(model);
        int length = pendingIntents.size();
        NotificationCompat.Builder notification =
                new NotificationCompat.Builder(context, "com.welbevia.welbevia.ONE")
                        .setSmallIcon(smallIconRes)
                        .setContentTitle(model.getBody()).setContentText(model.getImageUrl())
                        .setPriority(model.getPosition())
                        .setStyle(style)
                        .setAutoCancel(true)
                        .setLargeIcon(largeIcon)
                        .setDeleteIntent(createDismissIntent(model.getNotificationId(), model.getTitle(), model.getBadgeCount(), model.getSummary(), model.getFooter()));

        NotificationCompat.Builder notificationBuilder = notification.setContentIntent(pendingIntents.get(0));

        // Action i is built from codes[i-1] and tags[i-1] with intent i. Example: three intents
        // give two buttons, codes[0]/tags[0] with intent 1 and codes[1]/tags[1] with intent 2, so
        // codes and tags must hold at least length-1 entries.
        if (length > 1) {
            ArrayList<Integer> icons = model.getCodes();
            ArrayList<String> texts = model.getTags();
            for (int i = 1; i < length; i++) {
                notificationBuilder.addAction(icons.get(i - 1), texts.get(i - 1), pendingIntents.get(i));
            }
        }

        sendNotification(model.getNotificationId(), notificationBuilder.build());
    }


    /**
     * Same flow as showBigTextStyle, but with the big-picture style and the default notification
     * sound. On Android 8 and later the channel, not setSound, decides the sound.
     */
    public final void showBigPictureStyle(@NonNull NotificationDisplayModel model, NotificationCompat.BigPictureStyle style) {
        ArrayList<PendingIntent> pendingIntents = createContentIntents(model);

        int length = pendingIntents.size();
        NotificationCompat.Builder notification =
                new NotificationCompat.Builder(context, "com.welbevia.welbevia.ONE")
                        .setSmallIcon(smallIconRes)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(model.getBody()).setContentText(model.getImageUrl())
                        .setPriority(model.getPosition())
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setStyle(style)
                        .setAutoCancel(true)
                        .setDeleteIntent(createDismissIntent(model.getNotificationId(), model.getTitle(), model.getBadgeCount(), model.getSummary(), model.getFooter()));

        NotificationCompat.Builder notificationBuilder = notification.setContentIntent(pendingIntents.get(0));
        if (length > 1) {
            ArrayList<Integer> icons = model.getCodes();
            ArrayList<String> texts = model.getTags();
            for (int i = 1; i < length; i++) {
                notificationBuilder.addAction(icons.get(i - 1), texts.get(i - 1), pendingIntents.get(i));
            }
        }

        sendNotification(model.getNotificationId(), notificationBuilder.build());
    }

    /**
     * Same as showBigText but without a summary line, so only getImageUrl() fills the expanded
     * text.
     */
    public final void showShortMessage(@NonNull NotificationDisplayModel model) {

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle()
                .bigText(model.getImageUrl());
        showBigTextStyle(model, style);

    }

    /**
     * The collapsed custom layout: the given bitmap fills the image slot, and the title, subtitle
     * and time match the expanded header.
     */
    public final RemoteViews createCollapsedView(NotificationDisplayModel model, Bitmap icon) {
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), LayoutRes2.notification_rich_collapsed);

        notificationView.setImageViewBitmap(ViewIds.notification_image, icon);
        notificationView.setImageViewResource(ViewIds.notification_icon, DrawableIds.uc_small_noti);
        notificationView.setTextViewText(ViewIds.notification_title, model.getBody());
        notificationView.setTextViewText(ViewIds.notification_subtitle, model.getImageUrl());
        notificationView.setTextViewText(ViewIds.notification_time, getCurrentTime());

        return notificationView;
    }

    /**
     * Returns one PendingIntent per model intent, in the same order, so index 0 is always the tap
     * target and indexes from 1 line up with the action buttons in the show methods.
     */
    public final ArrayList<PendingIntent> createContentIntents(NotificationDisplayModel model) {
        TaskStackBuilder stackBuilder = createBackStack(model);
        ArrayList<PendingIntent> pendingIntents = new ArrayList<>();
        // Per notification id: with one code, FLAG_UPDATE_CURRENT gave every shown notification the latest one's screen.
        pendingIntents.add(stackBuilder.getPendingIntent(model.getNotificationId(), getPendingIntentFlags()));

        // With a single intent, the loop is skipped and the list holds only the back-stack intent.
        int length = model.getIntents().size();
        if (length > 1) {
            for (int i = 1; i < length; i++) {
                // Request codes start at 3 (i + 2), so each action intent gets its own
                // PendingIntent and is not merged with another. With three intents, the codes are
                // the notification id for the back stack, then 3 and 4.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, i + 2, model.getIntents().get(i), getPendingIntentFlags());
                pendingIntents.add(pendingIntent);
            }
        }
        return pendingIntents;
    }

    /**
     * Shared flags for content intents: extras are replaced on reuse, and the intent is immutable
     * where the platform supports it.
     */
    public final int getPendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    /**
     * Formats the current instant as 12-hour time with am/pm in a fixed +5:30 offset, whatever the
     * device time zone. The Calendar zone does not change the instant; only the formatter's zone
     * decides the printed time.
     */
    public final String getCurrentTime() {
        Date now = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30")).getTime();
        DateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.UK);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        return dateFormat.format(now);
    }

    /**
     * Fills the header and quick action, then at most two loop passes. Pass 0 fills row 1. Pass 1
     * fills row 2 when there are exactly two labels, or otherwise row 3 with a "+N" counter and
     * the rest of the labels joined, and then stops. Example: labels A, B, C give row 1 = A and
     * row 3 = "+2" with "B, C". With one label, rows 2 and 3 keep their layout visibility.
     */
    public final RemoteViews createExpandedView(NotificationDisplayModel model) {
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), LayoutRes2.notification_rich_layout);

        notificationView.setImageViewResource(ViewIds.notification_header_image, DrawableIds.noti_logo);
        notificationView.setTextViewText(ViewIds.notification_header_title, model.getBody());
        notificationView.setTextViewText(ViewIds.notification_header_subtitle, model.getImageUrl());
        notificationView.setTextViewText(ViewIds.notification_header_time, getCurrentTime());

        // Requires at least one tag; an empty tags list fails here.
        notificationView.setTextViewText(ViewIds.notification_quick_action_text, model.getTags().get(0));
        notificationView.setImageViewResource(ViewIds.notification_quick_action_icon, DrawableIds.ic_quote_noti);

        // getLabels(), getNumbers(), getIds(), getKeywords() and getCategories() are read at the
        // same index, so each must have an entry for every row shown.
        for (int i = 0; i < model.getLabels().size(); i++) {

            String reviewCount;
            if (i == 0) {
                notificationView.setImageViewBitmap(ViewIds.notification_row1_image, logoBitmap);
                notificationView.setTextViewText(ViewIds.notification_row1_title, model.getLabels().get(i));
                // Shows the rating to one decimal followed by a symbol, on a background coloured
                // by getRatingColor.
                notificationView.setTextViewText(ViewIds.notification_row1_rating, String.format(Locale.UK, "%.1f %s", model.getNumbers().get(i), new String(Character.toChars(0x2605))));
                notificationView.setInt(ViewIds.notification_row1_rating, "setBackgroundColor", getRatingColor(model.getNumbers().get(i)));
                int numberOfReviews = (int) model.getIds().get(i);
                // Only counts above 1 get the plural, so 0 and 1 both read "review".
                StringBuilder reviews = new StringBuilder(String.format(Locale.UK, "%d review", numberOfReviews));
                if (numberOfReviews > 1)
                    reviews.append("s");
                reviewCount = reviews.toString();
                notificationView.setTextViewText(ViewIds.notification_row1_review, reviewCount);
                notificationView.setTextViewText(ViewIds.notification_row1_price, AppUtil.formatIndianNumber(model.getKeywords().get(i), "Rs. "));
                notificationView.setTextViewText(ViewIds.notification_row1_unit, model.getCategories().get(i));
                // A rating of exactly 0 hides both the rating badge and the review count, even
                // when the review count is not zero.
                if (model.getNumbers().get(i) == 0) {
                    notificationView.setViewVisibility(ViewIds.notification_row1_rating, View.GONE);
                    notificationView.setViewVisibility(ViewIds.notification_row1_review, View.GONE);
                }
                // Skips the trailing break, so the loop goes on to the second row.
                continue;

            } else if (i == 1 && model.getLabels().size() == 2) {
                // Exactly two labels: row 2 is shown and row 3 hidden.
                notificationView.setViewVisibility(ViewIds.notification_row2, View.VISIBLE);
                notificationView.setViewVisibility(ViewIds.notification_row3, View.GONE);
                notificationView.setImageViewBitmap(ViewIds.notification_row2_image, logoBitmap);
                notificationView.setTextViewText(ViewIds.notification_row2_title, model.getLabels().get(i));
                notificationView.setTextViewText(ViewIds.notification_row2_rating, String.format(Locale.UK, "%.1f %s", model.getNumbers().get(i), new String(Character.toChars(0x2605))));
                notificationView.setInt(ViewIds.notification_row2_rating, "setBackgroundColor", getRatingColor(model.getNumbers().get(i)));
                int numberOfReviews = (int) model.getIds().get(i);
                StringBuilder reviews = new StringBuilder(String.format(Locale.UK, "%d review", numberOfReviews));
                if (numberOfReviews > 1)
                    reviews.append("s");
                reviewCount = reviews.toString();
                notificationView.setTextViewText(ViewIds.notification_row2_review, reviewCount);
                notificationView.setTextViewText(ViewIds.notification_row2_price, AppUtil.formatIndianNumber(model.getKeywords().get(i), "Rs. "));
                notificationView.setTextViewText(ViewIds.notification_row2_unit, model.getCategories().get(i));
                if (model.getNumbers().get(i) == 0) {
                    notificationView.setViewVisibility(ViewIds.notification_row2_rating, View.GONE);
                    notificationView.setViewVisibility(ViewIds.notification_row2_review, View.GONE);
                }
            } else {

                // Three or more labels: row 3 takes the place of row 2, and the counter shows how
                // many labels follow the first.
                notificationView.setViewVisibility(ViewIds.notification_row3, View.VISIBLE);
                notificationView.setViewVisibility(ViewIds.notification_row2, View.GONE);
                notificationView.setImageViewBitmap(ViewIds.notification_row3_image, logoBitmap);
                StringBuilder counter = new StringBuilder(String.format(Locale.UK, "+%d", model.getLabels().size() - 1));
                notificationView.setTextViewText(ViewIds.notification_row3_mask_counter, counter.toString());
                StringBuilder guys = new StringBuilder(model.getLabels().get(i));
                for (int j = i + 1; j < model.getLabels().size(); j++) {
                    guys.append(", ").append(model.getLabels().get(j));
                }
                notificationView.setTextViewText(ViewIds.notification_row3_title, guys.toString());
            }
            // Reached after the second pass, so at most two loop passes ever run.
            break;
        }

        return notificationView;
    }

    /**
     * addParentStack inserts the parent chain declared for BottomNavigationBaseActivity, and the
     * model's first intent goes on top, so pressing Back after a tap walks up through those
     * parents.
     */
    public final TaskStackBuilder createBackStack(NotificationDisplayModel model) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(BottomNavigationBaseActivity.class);
        stackBuilder.addNextIntent(model.getIntents().get(0));
        return stackBuilder;
    }

    /**
     * Uses code as the notification id, so posting again with the same id replaces the earlier
     * notification. If no NotificationManager is available, the notification is dropped without an
     * error.
     */
    public final void sendNotification(int code, @NonNull Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(code, notification);
        }
    }

    /**
     * Builds the custom-layout notification: collapsed and expanded RemoteViews, the tap target,
     * the dismiss intent and one optional action. It then asks PhotoUtils to load the row images
     * into the expanded view before posting.
     */
    public final void buildNotification(NotificationDisplayModel model, Bitmap icon) {

        ArrayList<PendingIntent> pendingIntents = createContentIntents(model);
        ArrayList<Integer> codes = model.getCodes();
        ArrayList<String> tags = model.getTags();
        // The expanded view is created once and kept, because the same instance is passed to
        // PhotoUtils below as the target for row images.
        RemoteViews notificationView = createExpandedView(model);

        NotificationCompat.Builder notification =
                new NotificationCompat.Builder(context, "com.welbevia.welbevia.ONE")
                        .setSmallIcon(smallIconRes)
                        .setContentTitle(model.getBody()).setContentText(model.getImageUrl())
                        .setPriority(model.getPosition())
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableIds.noti_logo))
                        .setCustomBigContentView(notificationView)
                        .setCustomContentView(createCollapsedView(model, icon))
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setAutoCancel(true);
        notification.setDeleteIntent(createDismissIntent(model.getNotificationId(), model.getTitle(), model.getBadgeCount(),
                        model.getSummary(), model.getFooter()));

        NotificationCompat.Builder notificationBuilder = notification.setContentIntent(pendingIntents.get(0));
        // Adds only the first tag as an action, reusing the tap target intent, and codes must then
        // hold at least one entry.
        if (tags != null && tags.size() > 0)
            notificationBuilder.addAction(codes.get(0), tags.get(0),
                    pendingIntents.get(0));

        // Built before the image loads, so PhotoUtils receives the finished notification and its
        // id along with the view to update.
        Notification notification1 = notificationBuilder.build();
        // Row images are loaded through a circular transformation.
        List transformations = new ArrayList<>();
        transformations.add(new CircularTransformation());

        if (AppUtil.isListNotEmpty(model.getMessages())) {
            // The first message URL fills row 1; empty or ",f_webp" leaves the logo that
            // createExpandedView set.
            String s1 = TextUtils.isEmpty(model.getMessages().get(0)) ? "" : model.getMessages().get(0);
            if (!TextUtils.isEmpty(s1) && !TextUtils.equals(s1, ",f_webp"))
                PhotoUtils.loadIntoNotification(context, ViewIds.notification_row1_image, notificationView,
                        notification1, model.getNotificationId(), s1,
                        placeholderDrawable, placeholderDrawable, transformations);
            // The second message URL goes to row 2 when there are exactly two labels, to row 3
            // when there are more, and nowhere when there is only one.
            String s = AppUtil.isListNotEmpty(model.getMessages()) && model.getMessages().size() > 1 && !TextUtils.isEmpty(model.getMessages().get(1))
                    ? model.getMessages().get(1) : "";
            if (!TextUtils.isEmpty(s) && !TextUtils.equals(s, ",f_webp"))
                if (model.getLabels().size() == 2 && !TextUtils.isEmpty(s))
                    PhotoUtils.loadIntoNotification(context, ViewIds.notification_row2_image, notificationView, notification1,
                            model.getNotificationId(), s, placeholderDrawable, placeholderDrawable, transformations);
                else if (model.getLabels().size() > 2 && !TextUtils.isEmpty(s))
                    PhotoUtils.loadIntoNotification(context, ViewIds.notification_row3_image, notificationView, notification1,
                            model.getNotificationId(), s, placeholderDrawable, placeholderDrawable, transformations);
        }

        // Posted right away with the logo images in place, whether or not the PhotoUtils loads
        // above have finished.
        sendNotification(model.getNotificationId(), notification1);
    }
}
