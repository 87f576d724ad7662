/*
 * Runs a bounded polling loop on the given Looper. start stores the thing and the callback and
 * posts the first message; each handleMessage then sends one Wi-Fi configuration request. The
 * Volley callbacks schedule the next message 5 s later until the reported timestamp is recent. The
 * loop ends by quitting the looper, either after saving the thing and calling onSuccess, or after
 * eight requests with onError(-11). If the weakly held context has been collected, the loop stops
 * without calling the listener.
 */
package com.galvoza.magic.core.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvoza.magic.core.communication.http.ApiClient;
import com.galvoza.magic.core.communication.http.SessionRequest;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.onboarding.ap.ApResultCallback;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Polls the cloud backend to determine if the smart thing is UP and is connected to WiFi.
 */
final class ConfigPollHandler extends Handler {

    /**
     * A weak reference, so a pending poll does not keep the context alive.
     */
    private final WeakReference contextRef;
    private final Looper looper;
    private final String udid;

    private SmartThing device;
    /**
     * Counts requests sent since start, which resets it to 0.
     */
    private int retryCount;
    private ApResultCallback listener;

    public ConfigPollHandler(Context context, Looper looper, String udid) {
        super(looper);
        this.contextRef = new WeakReference<>(context);
        this.looper = looper;
        this.udid = udid;
    }

    @Override
    public final void handleMessage(Message msg) {
        Context context = (Context) contextRef.get();

        if (context == null) {
            removeCallbacksAndMessages(null);
            looper.quit();
            return;
        }

        // Values 0 to 7 each send one request. The message that finds 8 requests already sent ends
        // the loop.
        if (retryCount < 8) {

            ApiClient client = ApiClient.getInstance();
            String session = AppStorage.getSessionId(context);
            String thingId = device.getUdid();
            Response.Listener<String> responseListener = (String response) -> handleConfigResponse(context, response);
            Response.ErrorListener errorListener = (VolleyError error) -> handleConfigError(error);
            SessionRequest request = SessionRequest.create(0,
                    ApiClient.cloudUrl("/app/things/getWiFiConfiguration?udid=") + thingId, "0", session,
                    responseListener, errorListener);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0f));
            client.addToQueue(request);

            // Counted when sent, not when answered, so errors and stale replies both use up
            // attempts.
            retryCount++;
        } else { // max 8 retries for configuration
            removeCallbacksAndMessages(null);
            looper.quit();
            listener.onError(-11);
        }
    }

    /**
     * Must be called before any message is handled, because handleMessage reads device and
     * listener.
     */
    public final void start(SmartThing thing, ApResultCallback listener) {
        this.device = thing;
        this.listener = listener;
        retryCount = 0;
        sendEmptyMessage(0);
    }

    private void handleConfigResponse(Context ctx, String resp) {
        try {
            JSONObject response = new JSONObject(resp);
            JSONObject internetInfo = response.getJSONObject("internet_info");
            long epochTs = internetInfo.optLong("ts");
            // Converts now to seconds; ts is compared as seconds since the epoch.
            long nowTs = TrueTimeManager.getInstance().getNowMillis() / 1000;
            long delta = nowTs - epochTs;
            // Example: with ts 1000 and now 1075, delta is 75, so polling continues. With now
            // 1030, delta is 30, so the thing is saved. A missing ts reads as 0, which gives a
            // huge delta and keeps polling.
            if (delta > 60) { // more than 1 minute ?
                // keep polling
                sendEmptyMessageDelayed(0, 5000);
            } else {
                device.setWifiSsid(udid); // bind WiFiSSID
                AppStorage.saveSmartThing(ctx, device);

                // stop polling handler after save is completed
                removeCallbacksAndMessages(null);
                looper.quit();

                listener.onSuccess();
            }
        } catch (JSONException e) {
            // A malformed body or a missing internet_info object also schedules another poll in 5
            // s.
            sendEmptyMessageDelayed(0, 5000);
        }
    }

    /**
     * Network and HTTP errors retry on the same 5 s schedule, limited by retryCount.
     */
    private void handleConfigError(VolleyError error) {
        sendEmptyMessageDelayed(0, 5000);
    }
}
