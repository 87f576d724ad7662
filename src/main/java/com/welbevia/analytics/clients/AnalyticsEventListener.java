package com.welbevia.analytics.clients;

import org.json.JSONObject;

public interface AnalyticsEventListener {

    /**
     * Records an event given as JSON text; the other overload funnels into this one.
     */
    void onEvent(String jsonData);

    /**
     * Records an event given as a {@link JSONObject}.
     *
     * @param json event data
     */
    void onEvent(JSONObject json);

}
