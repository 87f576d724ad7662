package com.welbevia.analytics_client.ucanalytics;

import android.content.Context;

import com.welbevia.analytics.database.DatabaseHelper;
import com.welbevia.analytics.session.SessionManager;
import com.welbevia.analytics.session.SessionManagerImpl;
import com.welbevia.analytics_client.ucanalytics.channelClients.UserContext;
import com.welbevia.analytics_client_manager_android.AnalyticsManager;
import com.welbevia.analytics_client_manager_android.ChannelConfig;
import com.welbevia.analytics_client_manager_android.DevOverrides;
import com.welbevia.analytics_client_manager_android.JsonHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trigger analytics events from this class. Make sure that the analytics is initialized before use.
 */
public class AnalyticsFacade {
    /**
     * Set to true once initialize has been called.
     */
    public static volatile boolean initialized = false;
    public static AnalyticsDelegate logger;
    public static UserContext channelClient;
    public static boolean debugMode;

    /**
     * This the Analytics init function that should be called as soon as possible.
     * Make sure that it is initialised before calling trackEvent
     *
     * @param context           Current application context
     * @param enableLogging     Logging flag passed on to the analytics manager
     * @param debugMode         Debug flag kept by this class
     * @param channelConfigs    Channels configurations
     * @param channelClient     User context kept for the channel clients
     * @param devOverrides      Sheet specific overrides using channel id and sheet name respectively.
     */
    public static void initialize(HashMap<String, ChannelConfig> channelConfigs,
                                  HashMap<String, HashMap<String, DevOverrides>> devOverrides,
                                  Context context,
                                  boolean enableLogging,
                                  boolean debugMode,
                                  UserContext channelClient) {
        // All fields are written before initialized. The volatile write to it comes last, so a
        // thread that reads true also sees them.
        AnalyticsFacade.debugMode = debugMode;
        // The last argument is always false here; only enableLogging comes from the caller.
        AnalyticsManager.initialize(channelConfigs, devOverrides, context, enableLogging, false);
        AnalyticsFacade.channelClient = channelClient;
        initialized = true;
    }



    /**
     * Always hands the application context to the database, whatever context the caller passes.
     */
    public static DatabaseHelper getDatabase(Context context) {
        return DatabaseHelper.getInstance(context.getApplicationContext());
    }

    public static SessionManager getSessionManager(Context context) {
        return SessionManagerImpl.getInstance(context.getApplicationContext());
    }

    /**
     * This is a common method to add an event to all analytics channels at a time.
     *
     * @param trigger   Event name triggered
     * @param params    Parameters are optional argument that are passed along with each event
     */
    public static void trackEvent(final AnalyticsTrigger trigger, HashMap params) {
        // A null map still sends the event, with an empty JSON object.
        if(params == null) {
            sendJsonEvent(trigger, new JSONObject());
            return;
        }
        try {
            Object json = JsonHelper.toJsonValue(params);
            if(json instanceof JSONObject) {
                sendJsonEvent(trigger, (JSONObject) json);
            } else {
                // Anything other than a JSON object is thrown here, caught below and only printed,
                // so the event is not sent.
                throw new JSONException("Not of type JSON Object");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The handlers' way in: the trigger with its props, sent to every channel like trackEvent.
     */
    public static void dispatch(final AnalyticsTrigger trigger, AnalyticsProps props) {
        trackEvent(trigger, props);
    }

    /**
     * The trigger's toString is the event name passed to AnalyticsManager.
     */
    public static void sendJsonEvent(final AnalyticsTrigger trigger, final JSONObject params) {
        AnalyticsManager.trackEvent(trigger.toString(), params);
    }
}
