/*
 * Keeps the device's Firebase Cloud Messaging token registered with the backend and turns incoming
 * push messages into local notifications. On the token side, initTokenRefresh fetches the current
 * token and passes it through refreshToken to syncToken. syncToken compares it with the copy and
 * timestamp kept in PrefsUtil, and only a changed or stale token is cached and posted by
 * sendTokenToServer. onNewToken takes a separate path through handleNewGcmId, which registers the
 * device for a logged-in user or sends device info otherwise, then caches the token. On the
 * message side, onMessageReceived picks and registers a channel, runs logBundle for CleverTap and
 * UTM handling, then gives JSON with a notification key to NotificationProcessor. The static
 * refreshInterval is shared state read by isTokenExpired, so it must be set before tokens are
 * checked.
 */
package gardeVia;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.toolbox.JsonObjectRequest;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender;
import com.welbevia.plugins.PluginCallback;
import com.welbevia.plugins.data.impl.NetworkPluginData;
import com.welbevia.welbevia.core.AppUrls;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.common.util.AppUtil;
import com.welbevia.welbevia.ucshared.ConfigUtil;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.common.RequestType;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import engine.RequestManager;

import plugin.KryoNetworkPlugin;

import tinkle.ChannelConfig;
import tinkle.NotificationProcessor;
import tinkle.NotificationUtils;
import tinkle.NotificationsSdk;

import gardeVia.workers.UpdateTokenWorker;

public class FireBaseMessagingService extends FirebaseMessagingService {

    public static int DEFAULT_THRESHOLD = 300;
    private static final int DEFAULT_REFRESH_INTERVAL_HR = 24;
    private static final long MILLIS_PER_HR = 60 * 60 * 1000L;
    public static int HOURS_PER_DAY = 24;
    public static int MAX_CACHED_TOKEN_AGE_DAYS = 30;
    /**
     * Preference keys for the token and for the epoch-millisecond time it was cached; the time is
     * stored as a decimal string so isTokenExpired can parse it back with Long.parseLong.
     */
    private static final String TOKEN = "registration_id";
    private static final String FCM_TOKEN_TIMESTAMP = "fcm_token_timestamp";
    /**
     * Expiry window in milliseconds used by isTokenExpired; the 24 h default gives 24 × 3,600,000
     * = 86,400,000 ms, and setRefreshIntervalHours overwrites it for the whole process.
     */
    public static long refreshInterval = (DEFAULT_REFRESH_INTERVAL_HR * MILLIS_PER_HR);
    /**
     * Sent as the "source" field of the server payload; refreshToken always passes APP_INIT.
     */
    public enum TokenSource {APP_INIT, WORK_MANAGER}
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Header keys and value that sendTokenToServer puts into its request headers.
     */
    public static String REQUEST_TYPE_KEY = "REQUEST_TYPE";
    public static String REQUEST_TAG_KEY = "REQUEST_TAG";
    public static String REQUEST_TYPE = "POST";



    /**
     * Sets the expiry window first, then requests the token asynchronously; the success listener
     * runs later and goes through refreshToken and syncToken, so the new window is already in
     * place when the token is checked. Only exceptions thrown while starting the request are
     * caught here; a failed token task has no failure listener and is not logged.
     */
    public static void initTokenRefresh(int inTokenRefreshIntervalHr) {
        try {
            UcSharedLogger.logInfo(TAG, "Generate Token request on App init");
            setRefreshIntervalHours(inTokenRefreshIntervalHr);
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> refreshToken(token));
        } catch (Exception e) {
            UcSharedLogger.logErrorFormat(TAG, e.toString());
            UcSharedLogger.reportException(e);
        }
    }

    /**
     * Turns a missing preference into the empty string so callers can use equals or isEmpty on the
     * result without a null check.
     */
    public static String getCachedToken() {
        String cachedToken = PrefsUtil.getString(TOKEN);
        if (TextUtils.isEmpty(cachedToken)) {
            return "";
        }
        return cachedToken;
    }

    /**
     * Same handling for the timestamp; an empty result makes isTokenExpired report the token as
     * expired.
     */
    public static String getCachedTokenTimestamp() {
        String timestamp = PrefsUtil.getString(FCM_TOKEN_TIMESTAMP);
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        return timestamp;
    }
    /**
     * Reads both settings from ConfigUtil on every call. When enabled, it enqueues one unique
     * periodic job named UpdateTokenWorker, and the UPDATE policy changes an already enqueued job
     * in place instead of adding a second one, so repeated calls keep a single job. When disabled,
     * every job carrying that tag is cancelled.
     */
    public static void scheduleTokenUpdateWork() {
        boolean enabled = ConfigUtil.getInstance().isFcmWorkManagerEnabled();
        int intervalInDays = ConfigUtil.getInstance().getFcmWorkManagerFrequencyInDays();
        if (enabled) {
            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(UpdateTokenWorker.class, intervalInDays, TimeUnit.DAYS)
                    .addTag("UpdateTokenWorker")
                    .build();

            WorkManager.getInstance(UcSharedApplication.getContext())
                    .enqueueUniquePeriodicWork("UpdateTokenWorker", ExistingPeriodicWorkPolicy.UPDATE, workRequest);
        } else {
            WorkManager.getInstance(UcSharedApplication.getContext()).cancelAllWorkByTag("UpdateTokenWorker");
        }
    }

    /**
     * Expired means the cached time is older than refreshInterval. With the 24 h default, a token
     * cached 25 h ago gives now − 86,400,000 greater than the stored time, so true, while one
     * cached 2 h ago gives false. An empty timestamp counts as expired, and a non-numeric one
     * makes Long.parseLong throw NumberFormatException.
     */
    public static boolean isTokenExpired(String cachedTokenTimestamp) {
        if (TextUtils.isEmpty(cachedTokenTimestamp)) {
            return true;
        }
        long now = System.currentTimeMillis();
        return (now - refreshInterval) > Long.parseLong(cachedTokenTimestamp);
    }

    public static void refreshToken(String token) {
        FireBaseMessagingService.syncToken(token, TokenSource.APP_INIT);
    }
    /**
     * The hour count is multiplied by a long constant, so the product is computed in long
     * arithmetic; 48 becomes 172,800,000 ms.
     */
    public static void setRefreshIntervalHours(int tokenRefreshIntervalHr) {
        refreshInterval = (tokenRefreshIntervalHr * MILLIS_PER_HR);
    }

    // Keeps token values out of log output
    private static String maskToken(String token) {
        // Null or empty tokens pass through unchanged, so the log still shows whether a token was
        // present; any other value prints as ***.
        return TextUtils.isEmpty(token) ? token : "***";
    }

    /**
     * Does nothing when the token equals the cached one and the cache is still fresh. Otherwise it
     * caches first, which resets the timestamp, and then posts. Because the server callbacks
     * ignore the outcome, a failed post is not repeated by this path until the window elapses or
     * the token changes. A null token or an unparsable timestamp throws inside the try, is
     * reported, and leaves the cache untouched.
     */
    public static void syncToken(String token, TokenSource tokenSource) {
        try {
            UcSharedLogger.logInfoFormat(TAG, "token: %s, source: %s", maskToken(token), tokenSource);

            String cachedToken = getCachedToken();
            String cachedTokenTimestamp = getCachedTokenTimestamp();
            UcSharedLogger.logInfoFormat(TAG, "cachedToken: %s, cachedTokenTimestamp: %s", maskToken(cachedToken), cachedTokenTimestamp);
            // b is true only when both hold: the same token and not expired.
            boolean b = token.equals(cachedToken) && !isTokenExpired(cachedTokenTimestamp);
            if(!b) {
                UcSharedLogger.logInfo(TAG, "Cached token expired");
                cacheToken(token);
                sendTokenToServer(token, tokenSource);
            }
        } catch (Exception e) {
            UcSharedLogger.logErrorFormat(TAG, e.toString());
            UcSharedLogger.reportException(e);
        }
    }

    /**
     * Writes the token and the current epoch milliseconds; every caching path in this class goes
     * through here, so each call restarts the expiry window.
     */
    public static void cacheToken(String token) {
        PrefsUtil.putString(TOKEN, token);
        PrefsUtil.putString(FCM_TOKEN_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Builds a body of the form
     * {"deviceDetails":{"id":androidId},"tokenDetails":{"secret":token,"vendor":"FCM"},"source":tokenSource}
     * and headers carrying the request type and TAG, then hands them to KryoNetworkPlugin.sendGet.
     * Both callbacks are empty, so neither the response nor an error is acted on; only exceptions
     * raised while building or dispatching are logged and reported.
     */
    public static void sendTokenToServer(String token, TokenSource tokenSource) {
        try {
            UcSharedLogger.logInfo(TAG, "Sending token to BE");
            String urlToAccess = AppUrls.storeDeviceAndTokenUrl();

            JSONObject payload = new JSONObject();

            JSONObject deviceDetails = new JSONObject();
            JSONObject tokenDetails = new JSONObject();

            // Create a new HashMap.
            HashMap<String, String> headers = new HashMap<>();
            headers.put(REQUEST_TYPE_KEY, REQUEST_TYPE);
            headers.put(REQUEST_TAG_KEY, TAG);

            deviceDetails.put("id", AppUtil.getAndroidId(UcSharedApplication.appContext));
            tokenDetails.put("secret", token);
            tokenDetails.put("vendor", "FCM");
            payload.put("deviceDetails", deviceDetails);
            payload.put("tokenDetails", tokenDetails);
            payload.put("source", tokenSource);

            // Create network plugin data
            NetworkPluginData data = new NetworkPluginData(urlToAccess);
            data.setBody(payload);

            KryoNetworkPlugin.INSTANCE.sendGet(urlToAccess, data, headers, new PluginCallback<JSONObject, JSONObject>() {
                @Override
                public void success(JSONObject result) {
                }

                @Override
                public void error(JSONObject error) {
                }
            });
        } catch (Exception e) {
            UcSharedLogger.logErrorFormat(TAG, e.toString());
            UcSharedLogger.reportException(e);
        }
    }



    /**
     * Asks CleverTap whether the bundle came from it, and only then lets the CleverTap SDK build
     * and show the notification; other bundles are left alone.
     */
    public final void handleCleverTapPush(Bundle bundle) {
        boolean handled = CleverTapAPI.getNotificationInfo(bundle).fromCleverTap;
        if (handled) {
            CleverTapAPI.createNotification(this, bundle);
        }
    }
    /**
     * The type "native_devices" gets its own channel id and name. Every other value, including the
     * empty string onMessageReceived passes when no type is present, falls back to the default
     * channel. A null argument would throw NullPointerException in the string switch.
     */
    public final ChannelConfig createChannel(String channelType) {
        switch (channelType) {
            case "native_devices":
                return new ChannelConfig("native_devices_channel_id", StringResources.native_devices_channel_name, AppUrls.NO_SELECTION);
            default:
                return new ChannelConfig("com.welbevia.welbevia.ONE", StringResources.notification_channel_name, AppUrls.NO_SELECTION);
        }
    }
    /**
     * Initialises NotificationsSdk with this service on every call, then configures the channel
     * only on API 26 and above, where notification channels exist; the channel name is resolved
     * from the config's string resource and the description is left empty.
     */
    public final void registerChannel(ChannelConfig config) {
        NotificationsSdk.init(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(config.getNameResource());
            NotificationsSdk.getInstance().configureChannel(config.getChannelId(), channelName, "", config.getChannelSound());
        }
    }
    /**
     * Handles the data payload and the notification payload in two independent blocks, so one
     * message can go through both.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // In the data block, the map's "notification" entry is itself a JSON string. When it is
        // missing, "{}" is parsed and type and sound fall back to empty. When it is not valid
        // JSON, the error is reported and the same empty defaults apply. The channel is chosen
        // from the type, given the sound resource, and registered before the payload is processed.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            UcSharedLogger.logDebug(this, "Message data payload: " + remoteMessage.getData());
            Bundle bundle = NotificationUtils.toBundle(remoteMessage.getData());
            JSONObject json = new JSONObject(remoteMessage.getData());
            JSONObject notification;
            try {
                notification = new JSONObject(json.optString("notification", "{}"));
            } catch (JSONException e) {
                UcSharedLogger.reportException(e);
                notification = null;
            }
            String notificationType = notification != null ? notification.optString("notification_type", "") : "";
            String sound = notification != null ? notification.optString("sound", "") : "";
            ChannelConfig channel = createChannel(notificationType);
            channel.setChannelSound(NotificationUtils.getSoundResource(sound));
            registerChannel(channel);
            logBundle(bundle);
            // Checks the outer JSON, so the processor receives the whole data map even when the
            // nested string failed to parse.
            if (json.has("notification")) {
                NotificationProcessor processor = new NotificationProcessor(this);
                processor.processNotification(json);
            }
        }
        // In the notification block, the body text must itself be JSON; a plain-text body throws
        // JSONException, its trace is printed, and nothing is processed. The bundle here is still
        // built from the data map, so it is empty when the message carries no data.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            UcSharedLogger.logDebug(this, "Message data payload: " + remoteMessage.getData());
            Bundle bundle = NotificationUtils.toBundle(remoteMessage.getData());
            try {
                JSONObject json = new JSONObject(remoteMessage.getNotification().getBody());
                logBundle(bundle);
                if (json.has("notification")) {
                    NotificationProcessor processor = new NotificationProcessor(this);
                    processor.processNotification(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty tokens and the literal "com.welbevia.welbevia" are rejected with a FetchFcmFailed
     * analytics event. Any other token is pushed to CleverTap first. handleNewGcmId then runs only
     * when the token differs from the cached one; a token equal to the cached one sends the same
     * FetchFcmFailed event instead.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        UcSharedLogger.logDebug(this, "Refreshed token: " + maskToken(token));
        if (TextUtils.isEmpty(token) || token.equals("com.welbevia.welbevia")) {
            DefaultAnalyticsSender.INSTANCE.dispatchProps(AnalyticsTrigger.FetchFcmFailed,
                    AnalyticsProps.create().setEventValue(token));
            return;
        }

        String sharedPrefRegistrationId = getCachedToken();
        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushFcmRegistrationId(token, true);

        if (!TextUtils.isEmpty(token) && (sharedPrefRegistrationId.isEmpty() || !sharedPrefRegistrationId.equals(token))) {
            handleNewGcmId(token);
        } else {
            DefaultAnalyticsSender.INSTANCE.dispatchProps(AnalyticsTrigger.FetchFcmFailed,
                    AnalyticsProps.create().setEventValue(token));
        }
    }

    /**
     * Besides logging, this runs the CleverTap check and stores any utm_source under
     * "utm_source_notifications", overwriting the previous value. Each entry is joined as " |
     * key-value", so a bundle {a=1, b=x} logs " | a-1 | b-x", and the line is written at error
     * level.
     */
    public final void logBundle(Bundle bundle) {
        handleCleverTapPush(bundle);
        if (bundle.containsKey("utm_source")) {
            PrefsUtil.putString("utm_source_notifications", bundle.getString("utm_source"));
        }
        StringBuilder debug = new StringBuilder();
        for (String key : bundle.keySet()) {
            debug.append(" | ").append(key).append("-").append(bundle.get(key));
        }
        UcSharedLogger.logErrorFormat(this, TAG, "" + debug);
    }

    /**
     * Publishes the id through AppUrls.lastDeviceDetails. When LoginUtilImpl has a non-empty user
     * id it registers the device against that user; otherwise it calls
     * FireBaseServiceDataImp.sendDeviceInfo with the Android id. The token is cached last, and
     * because cacheToken resets the timestamp, a later syncToken with this same token skips the
     * server post until refreshInterval has passed.
     */
    public final void handleNewGcmId(String gcmId) {
        AppUrls.lastDeviceDetails = gcmId;
        String userId = LoginUtilImpl.INSTANCE.getUserId();
        UcSharedLogger.logDebugFormat(this, "Created GCM ID", maskToken(gcmId) + "User Id" + userId);
        if (!TextUtils.isEmpty(userId)) {
            registerPushDevice(userId, gcmId);
        } else {
            UcSharedLogger.logErrorFormat(this, "GCM USER ID", userId + " ");
            new FireBaseServiceDataImp().sendDeviceInfo(gcmId, AppUtil.getAndroidId(this));
        }
        cacheToken(gcmId);
    }

    /**
     * Queues a request through RequestManager tagged ADD_PUSH with the body
     * {"user_id":userId,"device_context":{"name":"android","android_id":…,"gcm_id":gcmId}}. A
     * JSONException while building only prints a trace, and the request is still queued with
     * whatever fields were already added.
     */
    public void registerPushDevice(String userId, String gcmId) {
        String urlToAccess = AppUrls.addDeviceUrl();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("name", "android");
            jsonObject1.put("android_id", AppUtil.getAndroidId(this));
            jsonObject1.put("gcm_id", gcmId);
            jsonObject.put("device_context", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonRequest = RequestManager.getInstance().createJsonRequest(1, urlToAccess, jsonObject, RequestType.ADD_PUSH);
        RequestManager.getInstance().addRequest(jsonRequest);
    }

}
