package com.welbevia.analytics_client.third_party_analytics;

import org.json.JSONObject;

/**
 * Receives the UI events that AnalyticsEventTracker lets through: category, action and payload.
 */
public interface WifiScanner {
    void onEvent(String category, String action, JSONObject event);
}
