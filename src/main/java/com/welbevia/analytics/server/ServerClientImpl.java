/*
 * Talks to the analytics backend through Volley. init() sends a GET for the config and keeps the
 * SessionManager marked as fetching until a reply or error arrives; a usable config starts the
 * session and passes its uuid to configListener. serialize() wraps each stored event with session,
 * user and timestamp fields, and send() posts the array. Send outcomes reach SendCallback through
 * the TaskExecutor, and send() depends on init() having created the shared RequestManager first.
 */
package com.welbevia.analytics.server;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.welbevia.analytics.clients.AnalyticsEventEnvironment;
import com.welbevia.analytics.extra.Util;
import com.welbevia.analytics.extra.TaskExecutor;
import com.welbevia.analytics.models.ClientInfo;
import com.welbevia.analytics.models.Config;
import com.welbevia.analytics.models.DatabaseEvent;
import com.welbevia.analytics.models.StringCallback;
import com.welbevia.analytics.session.SessionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class controls interactions with the backend server which can be usage events
 * or config request.
 */
public class ServerClientImpl implements ServerClient {

    /**
     * Tag attached to both the config request and the event posts queued through RequestManager.
     */
    public final String tag = "WELBEVIA_ANALYTICS";

    /**
     * Appended to environment.getAppName() to form the config URL.
     */
    public final String configPath = "getconfig";

    public Context context;
    public ClientInfo userInfo;
    public AnalyticsEventEnvironment environment;
    public TaskExecutor executor;
    /**
     * Receives the config uuid after a config fetch succeeds and the session has started.
     */
    public StringCallback configListener;

    public ServerClientImpl(Context context, ClientInfo userInfo, AnalyticsEventEnvironment
            environment, TaskExecutor executor, StringCallback configListener) {
        this.context = context;
        this.userInfo = userInfo;
        this.environment = environment;
        this.executor = executor;
        this.configListener = configListener;
    }

    /**
     * Fetches the server config and starts the session with it.
     *
     * @param context        the application context.
     * @param sessionManager the session manager implementation.
     */
    @Override
    public void init(Context context, SessionManager sessionManager) {
        // Set before queuing so SessionManager reports a fetch in progress; the response listener
        // and the error listener both clear it.
        sessionManager.setFetching(true);
        String url = environment.getAppName() + configPath;
        JSONObject requestBody = null;
        Request<JSONObject> jsObjRequest;

        jsObjRequest = new com.android.volley.toolbox.JsonObjectRequest
                (Request.Method.GET,
                        url,
                        requestBody,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                // Cleared first, so the flag resets even when parsing below
                                // throws.
                                sessionManager.setFetching(false);
                                try {
                                    Config config = new Gson().fromJson(jsonObject.toString(), Config.class);
                                    // A config without a server time is ignored, which leaves the
                                    // session and its pending state untouched.
                                    if (config != null && config.getServerTime() != null) {
                                        "SERVER CONFIG: SUCCESS ".concat(jsonObject.toString());
                                        // startSession runs before configListener, so anything the
                                        // listener triggers already sees the new session.
                                        sessionManager.startSession(config);
                                        configListener.accept(config.getUuid());
                                    }
                                } catch (Exception ex) {
                                    "SERVER CONFIG: ERROR ".concat(ex.toString());
                                }
                            }
                        },
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                sessionManager.setFetching(false);
                                "SERVER CONFIG: ERROR ".concat(error.toString());
                            }
                        });

        // Creates the shared RequestManager on first use; later calls keep the existing one, so
        // the context passed here matters only the first time.
        RequestManager.init(context);
        // Sets a 60 second timeout with one retry. With multiplier 1.0, Volley doubles the
        // timeout, so the retry waits up to 120 seconds before the error listener runs.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));
        RequestManager.getInstance()
                .add(jsObjRequest, tag);
    }

    /**
     * This method serialize database event into json as per required format.
     *
     * @param events database events list.
     * @return JSONArray containing database events.
     */
    @Override
    public JSONArray serialize(List<DatabaseEvent> events) {
        // Events that fail to build are skipped, so the result can be shorter than the input; an
        // empty list gives an empty array.
        JSONArray body = new JSONArray();

        for (DatabaseEvent event : events) {
            JSONObject jsonObject;
            try {
                // Starts from the event's stored data parsed as JSON; if that data is not a JSON
                // object, the JSONException drops this event.
                jsonObject = new JSONObject(event.getData().toString());
                JSONObject session = new JSONObject();
                session.put("start_timestamp", event.getEventTime() + "");
                session.put("session_id", event.getSessionId());
                jsonObject.put("session", session);

                JSONObject user = new JSONObject();
                user.put("user_id", userInfo.getUserId());
                // getUserType() must be non-null, because a NullPointerException here is not
                // caught by the JSONException handler.
                user.put("user_type", userInfo.getUserType().toString());
                jsonObject.put("user", user);

                // For status 300, event_timestamp is rebuilt as the creation time plus the saved
                // server offset: created at 1,000,000 with offset 5,000 gives 1,005,000. Migrated
                // events carry 200 and keep their migrated time. This also changes the event
                // object that was passed in.
                if (event.getStatusCode() == 300) {
                    event.setElapsedRealtime(event.getCreatedAtMillis() + Util.getTimeOffset(context));
                }
                // event_timestamp holds the server-adjusted time, client_timestamp the raw device
                // time and error_code the stored status code, all written as decimal strings.
                jsonObject.put("event_timestamp", event.getElapsedRealtime() + "");
                jsonObject.put("client_timestamp", event.getCreatedAtMillis() + "");
                jsonObject.put("error_code", event.getStatusCode() + "");
                body.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return body;
    }

    /**
     * This method sends the serialized database events to backend and invokes callback accordingly.
     *
     * @param events   the serialized events.
     * @param type     the type of events (Priority of events).
     * @param callback callback object.
     */
    @Override
    public void send(JSONArray events, int type, final SendCallback callback) {
        // Events are posted to environment.getAppName() joined with environment.getPlatform().
        String url = environment.getAppName() + environment.getPlatform();

        // The whole array goes out as one body, so a single response or error settles the entire
        // batch.
        String requestBody = events.toString();

        EventRequest jsObjRequest;

        jsObjRequest = new EventRequest
                (Request.Method.POST, url, requestBody,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                "SERVER EVENT(s) SENT SUCCESSFULLY ".concat(jsonObject.toString());
                                deliverSuccess(callback);
                            }
                        },
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                "SERVER EVENT(s) SENT Error ".concat(error.toString());
                                deliverError(callback, error);
                            }
                        }) {

                    // Sent with every event post: an API token, the version from userInfo and a
                    // fixed OS name.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("x-api-token", "YOUR_API_TOKEN");
                        headers.put("x-version-name", userInfo.getVersion());
                        headers.put("x-device-os", "android");
                        return headers;
                    }


                    // Maps the int passed to send() onto Volley priorities: -1 LOW, 0 NORMAL, 1
                    // HIGH, 2 IMMEDIATE. Any other value, such as 5, falls back to Request's
                    // default priority. Volley takes higher-priority requests off the queue first.
                    @Override
                    public Request.Priority getPriority() {
                        switch (type) {
                            case -1:
                                return Request.Priority.LOW;

                            case 0:
                                return Request.Priority.NORMAL;

                            case 1:
                                return Request.Priority.HIGH;

                            case 2:
                                return Request.Priority.IMMEDIATE;
                        }

                        return super.getPriority();
                    }

                };
        // Keeps Volley from storing this response in its cache.
        jsObjRequest.setShouldCache(false);
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));
        // getInstance() stays null until RequestManager.init runs, which init() in this class
        // does, so calling send() before init() throws.
        RequestManager.getInstance().add(jsObjRequest, tag);
    }

    /**
     * Runs the callback on the TaskExecutor instead of Volley's delivery thread; a null callback
     * is ignored.
     */
    public final void deliverError(final SendCallback callback, final VolleyError error) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        };
        executor.execute(task);
    }

    /**
     * Same hand-off as deliverError, for the success case.
     */
    public final void deliverSuccess(final SendCallback callback) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
        executor.execute(task);
    }

    public interface SendCallback {
        void onSuccess();

        void onError(VolleyError error);
    }
}
