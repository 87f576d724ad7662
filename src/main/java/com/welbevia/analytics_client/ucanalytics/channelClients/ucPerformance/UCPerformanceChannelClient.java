/*
 * Builds an AnalyticsClient for performance events when initialize is called and forwards each
 * event to it. The environment pairs the analytics base URL with EventType.UCPERFORMANCE, which
 * names the "performance" endpoint and the "events_ucperformance" table. Client info, install
 * source and app info come from fresh objects built on the given context; the session manager and
 * database come from AnalyticsFacade.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance;

import android.content.Context;

import com.welbevia.analytics.clients.AnalyticsClient;
import com.welbevia.analytics_client.ucanalytics.AnalyticsEnvironment;
import com.welbevia.analytics_client.ucanalytics.AnalyticsEventEnvironment2;
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade;
import com.welbevia.analytics_client.ucanalytics.EventType;
import com.welbevia.analytics_client.ucanalytics.channelClients.ChannelDataStore;
import com.welbevia.analytics_client.ucanalytics.channelClients.CustomerChannelInfo;
import com.welbevia.analytics_client.ucanalytics.channelClients.FacebookAppsflyrChannelClient;
import com.welbevia.welbevia.ucshared.EnvConstants;

import org.json.JSONObject;

/**
 * The "ucperformance" channel: the analytics server's performance endpoint, events kept in their
 * own table until their batch is sent.
 */
public class UCPerformanceChannelClient implements PerformanceChannelMarker {

    /**
     * Null until initialize runs.
     */
    public AnalyticsClient analyticsClient;

    @Override
    public void initialize(Context context) {
        // Ends with "/" so the environment can append the endpoint after it, as
        // AnalyticsEnvironment expects.
        String serverUrl = EnvConstants.apiBaseUrl + "/analytics/";
        analyticsClient = new AnalyticsClient.Builder(context)
                .setClientInfo(new CustomerChannelInfo(context))
                .setInstallSource(new ChannelDataStore(context))
                .setEnvironment(new AnalyticsEventEnvironment2(new AnalyticsEnvironment(serverUrl), EventType.UCPERFORMANCE))
                .setSessionManager(AnalyticsFacade.getSessionManager(context))
                .setDatabase(AnalyticsFacade.getDatabase(context))
                .setAppInfo(new FacebookAppsflyrChannelClient(context))
                .build();
    }

    @Override
    public void sendEvent(JSONObject jsonObject) {
        // An event sent before initialize is dropped without an error.
        if (analyticsClient != null) {
            analyticsClient.onEvent(jsonObject);
        }
    }
}
