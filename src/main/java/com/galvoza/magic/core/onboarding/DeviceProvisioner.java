/*
 * Drives Wi-Fi onboarding. An EspTouchTask sends the network credentials, and each device it
 * reports is sent to the cloud verifyAndBind endpoint with the session id, saved locally and
 * passed to the listener. ipByMac drops repeat reports of the same MAC, completedCount counts bind
 * replies and errors, and finished records that the search ended or was cancelled.
 * onBindingFinished is called with the collected results once finished is set and completedCount
 * has reached the number of distinct MACs.
 */
package com.galvoza.magic.core.onboarding;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvoza.magic.core.communication.http.ApiClient;
import com.galvoza.magic.core.communication.http.SessionRequest;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceProvisioner implements ProvisionHandler {
    private final EspTouchTask espTouchTask;
    private final Context context;
    private final String ssid;
    private final ProvisionResultListener listener;

    /**
     * Maps each MAC already seen to its IP; its size is the completion target compared against
     * completedCount.
     */
    private final HashMap ipByMac;
    private final ArrayList results;

    /**
     * Incremented under the instance lock by each bind reply or bind error.
     */
    private int completedCount;
    private boolean finished;

    public DeviceProvisioner(Context context, String ssid, String passphrase, String bssid,
                             ProvisionResultListener listener) {
        this.context = context;
        this.ssid = ssid;
        EspTouchTask task = new EspTouchTask(context, ssid, passphrase, bssid, this);
        this.espTouchTask = task;
        this.listener = listener;
        this.ipByMac = new HashMap();
        this.results = new ArrayList();
    }

    /**
     * An AsyncTask can execute only once, so a second start on the same provisioner throws
     * IllegalStateException. The single empty byte array only fills the parameter slot;
     * doInBackground ignores it.
     */
    public void start() {
        completedCount = 0;
        finished = false;
        espTouchTask.execute(new byte[][]{new byte[0]});
    }

    /**
     * Setting finished lets bind replies still in flight report completion. A cancelled AsyncTask
     * does not run onPostExecute, so onEspTouchFinished will not follow.
     */
    public void cancel() {
        finished = true;
        if (!espTouchTask.isCancelled()) {
            espTouchTask.cancel(true);
        }
    }

    /**
     * Called from both the task's progress and completion callbacks, so the same device often
     * arrives twice; only the first report per MAC sends a bind request.
     */
    public void onDeviceFound(String mac, String ip) {
        if (ipByMac.containsKey(mac)) {
            return;
        }
        ipByMac.put(mac, ip);

        ApiClient api = ApiClient.getInstance();
        // The MAC below must hold at least 10 characters or substring throws; for example
        // a1b2c3d4e5f6 becomes a1:b2:c3:d4:e5:f6.
        String sessionId = AppStorage.getSessionId(context);

        // insert ':' separators into the bare 12-digit MAC string
        String formattedMac = mac.substring(0,2) + ":"
                + mac.substring(2,4) + ":"
                + mac.substring(4,6) + ":"
                + mac.substring(6,8) + ":"
                + mac.substring(8,10) + ":"
                + mac.substring(10);
        String bindSsid = ssid;
        // The reply handler captures this MAC and IP, so replies for different devices stay apart
        // even when several binds are pending.
        Response.Listener<String> successListener =
                response -> onBindResponse(mac, ip, response);
        Response.ErrorListener errorListener =
                error -> onBindError(error);

        SessionRequest request = SessionRequest.create(
                1,
                ApiClient.cloudUrl("/app/things/verifyAndBind"),
                "0",
                sessionId,
                successListener,
                errorListener
        );

        JSONObject payload;
        try {
            payload = new JSONObject();
            payload.put("mac_id", formattedMac);
            payload.put("ssid", bindSsid);
        } catch (JSONException e) {
            Logger.error("a", "Unable to form request correctly");
            Logger.error("a", e);
            return;
        }
        request.setRawBody(payload.toString());
        // 30-second timeout with no retries, so each device produces one reply or one error.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0f));
        api.addToQueue(request);
    }

    /**
     * Handles the case where every bind has already completed, including when no device was found,
     * in which case an empty result list is reported at once.
     */
    public void onEspTouchFinished() {
        finished = true;
        if (completedCount >= ipByMac.size() && finished) {
            listener.onBindingFinished(results);
        }
    }

    private void onBindResponse(String mac, String ip, String response) {
        // Counted before parsing, so a reply that fails to parse or has no known IP still counts
        // toward completion.
        synchronized (this) {
            completedCount++;
        }

        try {
            String resolvedIp = ipByMac.size() == 0 ? null : ((String) ipByMac.get(mac));
            if (resolvedIp == null) {
                Logger.error("b", "Unable to find the device ip. This should not happen");
                return;
            }

            JSONObject json = new JSONObject(response);
            SmartThing smartThing = new SmartThing(json);
            AppStorage.saveSmartThing(context, smartThing);
            results.add(smartThing);
            listener.onDeviceBound(smartThing, ip);

            // Example: two devices are found and the search finishes after the first reply; this
            // second reply makes completedCount 2, which equals the map size, so the results are
            // reported.
            if (completedCount >= ipByMac.size() && finished) {
                listener.onBindingFinished(results);
            }
        } catch (JSONException e) {
            Logger.error("b", e);
        }
    }

    private void onBindError(VolleyError error) {
        int count;
        synchronized (this) {
            count = ++completedCount;
        }

        // A failed bind adds nothing to results but still counts, so with two devices one error
        // plus one successful reply completes the run.
        if (count >= ipByMac.size() && finished) {
            listener.onBindingFinished(results);
        }
    }
}
