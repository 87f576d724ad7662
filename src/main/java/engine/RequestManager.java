package engine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.braderia.kryonet.downloader.DownloadListener;
import com.braderia.kryonet.downloader.DownloadRequest;
import com.welbevia.analytics_client.third_party_analytics.AnalyticsEventTracker;
import com.welbevia.utilities.NetworkUtils;
import com.welbevia.welbevia.core.app_init.wrappers.FirebaseAnalyticsWrapper;
import com.welbevia.welbevia.ucshared.common.ByteResponseListener;
import com.welbevia.welbevia.ucshared.common.RequestResult;
import com.welbevia.welbevia.ucshared.common.RequestType;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's Volley request manager: one request queue, the headers every call to the app's
 * backend carries (session token, device and app version), JSON requests whose answers are posted
 * on the EventBus as a {@link RequestResult} of their {@link RequestType}, font and file downloads,
 * the network class that picks image quality, and the analytics tracker for UI events.
 * {@link #init(Context)} runs once from the application's start.
 */
public class RequestManager {

    private static final String TAG = "WELBEVIA_REQUEST";
    /** Key under which login stores the session token (LoginUtilImpl's KEY_USER_TOKEN). */
    private static final String KEY_USER_TOKEN = "token";
    private static final String FONTS_DIR = "fonts";

    private static RequestManager instance;

    private final Context context;
    private RequestQueue requestQueue;

    private RequestManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Null until {@link #init(Context)} has run.
     */
    public static RequestManager getInstance() {
        return instance;
    }

    /**
     * Only the first call makes the instance; later calls keep it.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public <T> void addRequest(Request<T> request) {
        add(request, null);
    }

    /**
     * An empty tag is replaced by the manager's own.
     */
    public <T> void add(Request<T> request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    /**
     * The headers of every call to the app's backend. The session token goes only when login
     * has stored one.
     */
    public Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = PrefsUtil.getStringOrNull(KEY_USER_TOKEN);
        if (!TextUtils.isEmpty(token) && !KEY_USER_TOKEN.equals(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        headers.put("x-device-id", getDeviceId());
        headers.put("x-device-os", "android");
        PackageInfo info = getPackageInfo();
        if (info != null) {
            headers.put("x-version-name", String.valueOf(info.versionName));
            headers.put("x-version-code", String.valueOf(info.versionCode));
        }
        return headers;
    }

    public Map<String, String> getHeaders() {
        return getDefaultHeaders();
    }

    /**
     * The default headers with the caller's own added over them.
     */
    public Map<String, String> getHeaders(Map<String, String> extraHeaders) {
        Map<String, String> headers = getDefaultHeaders();
        if (extraHeaders != null) {
            headers.putAll(extraHeaders);
        }
        return headers;
    }

    /**
     * A JSON call to the backend with the default headers. Its answer, or its failure, is posted
     * on the EventBus as a RequestResult of the given type.
     */
    public JsonObjectRequest createJsonRequest(int method, String url, JSONObject body, final RequestType type) {
        JsonObjectRequest request = new JsonObjectRequest(method, url, body,
                response -> EventBus.getDefault().post(new RequestResult(response, false, type)),
                error -> EventBus.getDefault().post(new RequestResult(error, type))) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return getDefaultHeaders();
            }
        };
        return request;
    }

    public JsonObjectRequest createJsonRequestWithPriority(int method, String url, JSONObject body,
                                                           RequestType type, final Request.Priority priority) {
        JsonObjectRequest request = new JsonObjectRequest(method, url, body,
                response -> EventBus.getDefault().post(new RequestResult(response, false, type)),
                error -> EventBus.getDefault().post(new RequestResult(error, type))) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return getDefaultHeaders();
            }

            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        return request;
    }

    /**
     * Downloads a file (fonts, images, web resources) and hands its headers and bytes to the
     * listener.
     */
    public void enqueueFontDownload(String url, final ByteResponseListener listener) {
        addRequest(new DownloadRequest(Request.Method.GET, url, new DownloadListener() {
            @Override
            public void onDownloaded(Map<String, String> responseHeaders, byte[] bytes) {
                listener.onResponse(responseHeaders, bytes);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onErrorResponse(error);
            }
        }, null));
    }

    /**
     * Downloads a font into the app's font folder under its file name.
     */
    public void fetchFont(String fontFileUrl) {
        final File target = getFontFile(fontFileUrl);
        if (target.exists()) {
            return;
        }
        enqueueFontDownload(fontFileUrl, new ByteResponseListener() {
            @Override
            public void onResponse(Map<String, String> headers, byte[] response) {
                target.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(target)) {
                    out.write(response);
                } catch (IOException e) {
                    target.delete();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    public File getFontFile(String fontFileUrl) {
        String name = fontFileUrl.substring(fontFileUrl.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return new File(new File(context.getFilesDir(), FONTS_DIR), name);
    }

    /**
     * The network class (NetworkType2's value): 100 on Wi-Fi, 2-4 by mobile generation, 0 with no
     * network, -1 unknown. Below 100 the low-quality images are used.
     */
    public int getNetworkType() {
        return NetworkUtils.getNetworkType(context).getValue();
    }

    /**
     * UI events the tracker lets through go to Firebase Analytics, under the action's name with
     * the category and the event's fields.
     */
    public AnalyticsEventTracker createAnalyticsTracker() {
        return new AnalyticsEventTracker(context, (category, action, event) -> {
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            if (event != null) {
                Iterator<String> keys = event.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    bundle.putString(key, String.valueOf(event.opt(key)));
                }
            }
            FirebaseAnalyticsWrapper.logEvent(context, action, bundle);
        });
    }

    private String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
