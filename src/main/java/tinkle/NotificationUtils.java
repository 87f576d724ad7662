/*
 * Helpers for showing and opening notifications: they convert maps to bundles, download and round
 * images, resolve sound resources and route a notification tap. handleNotificationClick is the
 * main path. It reads the notification type and parses the meta data JSON into the matching model.
 * It then builds an intent, starts a screen directly or opens a chat, and finally finishes the
 * hosting activity.
 */
package tinkle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.welbevia.chat.ChatDataModel;
import com.welbevia.welbevia.core.AppUrls;
import com.welbevia.welbevia.core.RawRes2;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity;
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab;
import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.common.util.deeplinks.DeepLinkSource;
import com.welbevia.welbevia.core.common.util.deeplinks.DeeplinkHandler;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.notification.NotificationDataStore;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import gardeVia.NotificationResultModelsParser;
import gardeVia.ucModels.HSNotificationDialogModel;
import gardeVia.ucModels.LuminosityModel;

import utility.CommunicationUtils;
import utility.SystemUtilities;

public class NotificationUtils {

    /**
     * Copies every entry as a string extra. An empty map gives an empty bundle.
     */
    public static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (String key : map.keySet()) {
            bundle.putString(key, map.get(key));
        }
        return bundle;
    }

    public static Bitmap downloadBitmap(String urlString, Context context) {
        try {
            // Opens the connection through Firebase Performance instrumentation so that the
            // network request is monitored.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(urlString).openConnection());
            connection.setDoInput(true);
            connection.connect();
            // Any failure, including a bad URL or a network error, is caught and gives null.
            // decodeStream also returns null when the data is not an image.
            return BitmapFactory.decodeStream(connection.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Crops the centre square of the image and masks it to a circle. For example, a 300x200 input
     * keeps columns 50 to 250, and the output is 200x200 with centre and radius 100. The input
     * bitmap is recycled, so callers must not draw it afterwards.
     */
    public static Bitmap toCircularBitmap(Bitmap bitmap) {

        Bitmap output;
        Rect srcRect, dstRect;
        float cx, cy;
        int width = bitmap.getWidth();

        int height = bitmap.getHeight();
        if (width > height) {
            output = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888);
            int left = (width - height) / 2;

            int right = left + height;
            int top = 0;
            int bottom = height;
            srcRect = new Rect(left, top, right, bottom);

            left = 0;
            right = height;
            top = 0;
            bottom = height;
            dstRect = new Rect(left, top, right, bottom);

            // Integer division happens before the float conversion, so an odd side such as 201
            // gives a centre of 100, not 100.5.
            cx = cy = height / 2;
        } else {
            output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            int top = (height - width) / 2;
            int bottom = top + width;
            int left = 0;
            int right = width;
            srcRect = new Rect(left, top, right, bottom);

            left = 0;
            right = width;
            top = 0;
            bottom = width;
            dstRect = new Rect(left, top, right, bottom);

            cx = cy = width / 2;
        }

        Canvas canvas = new Canvas(output);
        float r = cx;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Clears the canvas to transparent and draws an opaque circle. SRC_IN then keeps bitmap
        // pixels only where the circle was drawn, which leaves the corners transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

        bitmap.recycle();

        return output;
    }

    public static Uri getSoundUri(Integer soundId) {
        // Builds an android.resource URI from the app's package name and the raw resource id, so
        // SystemUtilities.appContext must already be set.
        Uri soundUri = Uri.parse("android.resource://" + SystemUtilities.appContext.getPackageName() + "/" + soundId);
        if (soundUri == null) soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        return soundUri;
    }

    /**
     * Maps a sound name from the payload to a raw resource id. Unknown names return
     * AppUrls.NO_SELECTION, and a null key throws because a switch on a String dereferences it.
     */
    public static Integer getSoundResource(String key) {
        Integer result = AppUrls.NO_SELECTION;
        switch (key) {
            case "lock_bell_ring":
                result = RawRes2.lock_bell_ring;
                break;
            case "lock_bell_ring_2":
                result = RawRes2.lock_bell_ring_2;
                break;
            default:
                break;
        }
        return result;
    }

    public static boolean isEmpty(final CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The context is held weakly, and if it has been collected nothing happens. It must be an
     * Activity, since it is cast to one to start screens and to finish. A null notificationType
     * throws at the switch.
     */
    public static void handleNotificationClick(WeakReference<Context> contextWeakReference, String notificationType, int notificationId, String meta_data) {
        Context context = contextWeakReference.get();

        if (context != null) {

            Intent intent = null;
            NavigationUtil.INSTANCE.setTriggerSource("notification");
            switch (notificationType) {
                case NotificationTypes.HiredFeedbackEndJob:
                    // Each of these request cases parses its own model type from meta_data and
                    // opens the post-request screen for that model's request id.
                    intent = NavigationUtil.INSTANCE.getPostRequestActivityIntent(context, NotificationResultModelsParser.parseHiredFeedBackEndJob(meta_data).getRequestId(), false, "notification");
                    break;
                case NotificationTypes.AskReview:
                    intent = NavigationUtil.INSTANCE.getPostRequestActivityIntent(context, NotificationResultModelsParser.parseAskReviewModel(meta_data).getRequestId(), false, "notification");
                    break;
                case NotificationTypes.AskFeedback:
                    intent = NavigationUtil.INSTANCE.getPostRequestActivityIntent(context, NotificationResultModelsParser.parseAskFeedbackModel(meta_data).getRequestId(), false, "notification");
                    break;
                case NotificationTypes.Responses:
                    intent = NavigationUtil.INSTANCE.getPostRequestActivityIntent(context, NotificationResultModelsParser.parseResponsesModel(meta_data).getRequestId(), false, "notification");
                    // Responses also clears the shared NotificationDataStore after building its
                    // intent.
                    NotificationDataStore.INSTANCE.clear();
                    break;
                case NotificationTypes.RecommendedResponses:
                    intent = NavigationUtil.INSTANCE.getPostRequestActivityIntent(context, NotificationResultModelsParser.parseRecommendedResponse(meta_data).getRequestId(), false, "notification");
                    break;
                case NotificationTypes.RewardsNotification:
                    // no break: the wallet is opened as well
                    intent = NavigationUtil.INSTANCE.getAcceptInviteActivityIntent(context, "notification");
                case NotificationTypes.UcWallet:
                    NavigationUtil.INSTANCE.startUcWalletActivity(context, "notification");
                    ((Activity) context).finish();
                    break;
                case NotificationTypes.CategoriesList:
                    // Category ids come as a comma-separated string. The regex also strips spaces
                    // around the commas, so "12, 7 ,3" becomes "12", "7" and "3".
                    String categoryIds = NotificationResultModelsParser.parseLuminosityModel(meta_data).getCategoryList();
                    List<String> categoryIdList = Arrays.asList(categoryIds.split("\\s*,\\s*"));

                    if (AppUtil.isListNotEmpty(categoryIdList)) {
                        // The screen opens only for a non-empty list, but the activity is finished
                        // either way.
                        NavigationUtil.INSTANCE.startViewAllCategoriesActivity(context, categoryIdList, String.valueOf(StringResources.select_a_service));

                    }
                    ((Activity) context).finish();
                    break;
                case NotificationTypes.Deeplink:
                    // The deeplink text is converted to the new-flow form. Only a non-null result
                    // is tracked, handled and followed by finish.
                    Uri uri = DeeplinkHandler.toNewFlowUri(Uri.parse(NotificationResultModelsParser.parseDeeplink(meta_data)));
                    if (uri != null) {
                        DeeplinkHandler.trackDeeplinkClick(uri, DeepLinkSource.NOTIFICATION);
                        DeeplinkHandler.handleDeeplink(context, uri);
                        ((Activity) context).finish();
                    }
                    break;

                case NotificationTypes.HOMESCREEN_POP_UP:
                    HSNotificationDialogModel model = NotificationResultModelsParser.parseHomescreenDialogModel(meta_data);
                    // Opens the bottom navigation on the Home tab, passing the parsed popup model.
                    NavigationUtil.INSTANCE.startBottomNavigationActivity(context, BottomNavigationTab.HOME.ordinal(), model);
                    break;
                case NotificationTypes.LUMINOSITY:
                    LuminosityModel luminosityModel = NotificationResultModelsParser.parseLuminosityModel(meta_data);
                    if (!TextUtils.isEmpty(luminosityModel.getTriggerSource()))
                        luminosityModel.getTriggerSource();
                    break;
                case NotificationTypes.URGENCY_CREDIT_NOTIFICATION:
                    intent = NavigationUtil.INSTANCE.getHomeActivityIntent(context, BottomNavigationBaseActivity.createHomeModel());
                    break;

                // The chat id comes from the parsed model, while entityId and chatType are read
                // straight from meta_data and default to empty strings. Failures here are
                // reported, not thrown.
                case NotificationTypes.NEW_MESSAGE_CLIENT: {
                    ChatDataModel chatDataModel = NotificationResultModelsParser.parseChatDataModel(meta_data);

                    try {
                        JSONObject jsonObject = new JSONObject(meta_data);
                        CommunicationUtils.INSTANCE.openChat(context, chatDataModel.getChatId(), jsonObject.optString("entityId", ""), jsonObject.optString("chatType", ""));
                    } catch (Exception exception) {
                        UcSharedLogger.reportException(exception);
                    }
                }

            }

            // An intent exists only when a case built one. Otherwise the type is logged as an
            // "unknown_notification_type" analytics event. The activity is finished in both cases.
            if (intent == null) {
                Bundle bundle = new Bundle();
                bundle.putString("type", notificationType);
                FirebaseAnalytics.getInstance(context).logEvent("unknown_notification_type", bundle);
            } else {
                ((Activity) context).startActivity(intent);
            }
            ((Activity) context).finish();
        }
    }
}
