/*
 * Handles the cloud account calls: login, sign-out and loading the account's things. Each one is
 * sent through the ApiClient singleton, with Volley listeners that route the reply back into a
 * private handler here. The session id in AppStorage ties them together: login stores it,
 * isLoggedIn checks it, and signOut and loadThings attach it to their requests. Where a handler
 * writes AppStorage, it does so before calling the caller's callback, so the callback sees the new
 * stored state. All results arrive asynchronously, after the public method has returned.
 */
package com.galvoza.magic.core.services;

import android.app.Application;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvoza.magic.core.communication.callbacks.ListCallback;
import com.galvoza.magic.core.communication.callbacks.MessageErrorCallback;
import com.galvoza.magic.core.communication.callbacks.TextErrorCallback;
import com.galvoza.magic.core.communication.http.ApiClient;
import com.galvoza.magic.core.communication.http.SessionRequest;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.DeviceStatus;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CloudAccountService {

    /**
     * Held only to reach the application context for AppStorage calls.
     */
    private final Application application;

    public CloudAccountService(Application app) {
        this.application = app;
    }

    /**
     * True only when a non-null, non-empty session id is stored. No network call is made, so this
     * reflects local storage only.
     */
    public final boolean isLoggedIn() {
        return !(AppStorage.getSessionId(application.getApplicationContext()) == null ||
                AppStorage.getSessionId(application.getApplicationContext()).isEmpty());
    }

    /**
     * Returns at once, before login completes; the outcome reaches the wrapper later through the
     * Volley listeners.
     */
    public final void login(MessageErrorCallback wrapper, String authToken) {
        Response.Listener<String> responseListener = (String response) -> handleLoginResponse(wrapper, response);
        Response.ErrorListener errorListener = (VolleyError error) -> handleLoginError(wrapper, error);
        ApiClient.getInstance().loginExternal(authToken, responseListener, errorListener);
    }

    /**
     * The response body is ignored; stored user data is cleared before the caller is told sign-out
     * succeeded.
     */
    private void handleSignOutSuccess(TextErrorCallback wrapper, String response) {
        AppStorage.clearUserData(application.getApplicationContext());
        wrapper.onSuccess();
    }

    private void handleLoginResponse(MessageErrorCallback wrapper, String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Both session and id are required: getString throws JSONException when either is
            // absent, which skips both saves.
            String session = json.getString("session");
            String homeId = json.getString("id");
            AppStorage.saveSession(application.getApplicationContext(), session, homeId);
            // mi is optional; a missing key stores an empty string.
            AppStorage.setMi(application.getApplicationContext(), json.optString("mi",""));
        } catch (JSONException e) {
            Logger.warn("x", e);
        }

        wrapper.onSuccess();
    }

    /**
     * When the server replied, its body is decoded as UTF-8 and passed on as the message. With no
     * response at all, such as a timeout or no connection, a fixed text is used instead.
     */
    private static void handleLoginError(MessageErrorCallback wrapper, VolleyError error) {
        String errorMessage;
        if (error.networkResponse != null) {
            errorMessage = new String(error.networkResponse.data, StandardCharsets.UTF_8);
        } else {
            errorMessage = "Unable to get response";
        }

        Logger.error("x", "Error = " + errorMessage);
        wrapper.onError(errorMessage);
    }

    public final void signOut(TextErrorCallback wrapper) {
        ApiClient client = ApiClient.getInstance();
        String session = AppStorage.getSessionId(application.getApplicationContext());
        Response.Listener<String> responseListener = (String response) -> handleSignOutSuccess(wrapper, response);
        Response.ErrorListener errorListener = (VolleyError error) -> handleSignOutError(wrapper, error);
        SessionRequest request = SessionRequest.create(1, ApiClient.cloudUrl("/iua/app/signOut"), "0", session,
                responseListener, errorListener);
        // A 30 s timeout with zero retries, so a sign-out request is attempted exactly once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0f));
        client.addToQueue(request);
    }

    private static void handleSignOutError(TextErrorCallback wrapper, VolleyError error) {
        wrapper.onError(error.toString());
    }

    public final void loadThings(ListCallback wrapper) {
        ApiClient client = ApiClient.getInstance();
        String session = AppStorage.getSessionId(application.getApplicationContext());
        Response.Listener<String> responseListener = (String response) -> handleThingsResponse(wrapper, response);
        Response.ErrorListener errorListener = (VolleyError error) -> handleThingsError(wrapper, error);
        SessionRequest request = SessionRequest.create(0, ApiClient.cloudUrl("/app/things"), "1", session,
                responseListener, errorListener);
        // A 30 s timeout with one retry. A multiplier of 1 makes Volley add 30000 × 1 to the
        // timeout, so the retry waits up to 60 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        client.addToQueue(request);
    }

    /**
     * Pairs each entry of the things array with its entry in the states object, looked up by the
     * thing's udid. A thing with no states entry gets empty state and connection objects, so every
     * thing in the list carries a DeviceStatus.
     */
    private void handleThingsResponse(ListCallback wrapper, String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            JSONArray devices = responseObject.getJSONArray("things");
            JSONObject statuses = responseObject.getJSONObject("states");
            ArrayList<SmartThing> thingsList = new ArrayList<>(devices.length());
            // An empty things array leaves storage untouched, and the callback receives an empty
            // list.
            if (devices.length() > 0) {
                for (int i = 0; i < devices.length(); i++) {
                    JSONObject object = devices.getJSONObject(i);
                    SmartThing currentDevice = new SmartThing(object);
                    DeviceStatus currentDeviceStatus;
                    if (statuses.has(currentDevice.getUdid())) {
                        JSONObject innerObject = statuses.getJSONObject(currentDevice.getUdid());
                        // optJSONObject yields null when the entry lacks state or connection, so
                        // those fields may be null here.
                        currentDeviceStatus = new DeviceStatus(currentDevice.getUdid(),
                                innerObject.optJSONObject("state"),
                                innerObject.optJSONObject("connection"));
                    } else {
                        currentDeviceStatus = new DeviceStatus(currentDevice.getUdid(),
                                new JSONObject(), new JSONObject());
                    }
                    currentDevice.setThingState(currentDeviceStatus);
                    thingsList.add(currentDevice);
                }
                // If the storage write fails, it is logged, and the parsed list is still delivered
                // below.
                try {
                    AppStorage.replaceSmartThings(application.getApplicationContext(), thingsList);
                } catch (JSONException e) {
                    Logger.warn("x", e);
                }
            }
            wrapper.onListReceived(thingsList);
        } catch (JSONException e) {
            Logger.warn("x", e);
        }
    }

    private static void handleThingsError(ListCallback wrapper, VolleyError error) {
        wrapper.onError(error.toString());
    }

}
