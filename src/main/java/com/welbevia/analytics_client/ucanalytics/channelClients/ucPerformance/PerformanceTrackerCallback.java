package com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance;

import com.welbevia.analytics.prometheus.TrackerCallback;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends each finished trace to the performance channel: the trigger's event name, the measured
 * time in milliseconds ("time") and the trace's tags. Cancelled traces are not sent.
 */
public class PerformanceTrackerCallback implements TrackerCallback {

    public final PerformanceChannelMarker channel;

    public PerformanceTrackerCallback(PerformanceChannelMarker channel) {
        this.channel = channel;
    }

    @Override
    public void onFinished(int error, String label, long time, HashMap<String, String> tags) {
        if (error != 0) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("event_name", AnalyticsTrigger.valueOf(label).toString());
            event.put("time", time);
            for (Map.Entry<String, String> tag : tags.entrySet()) {
                event.put(tag.getKey(), tag.getValue());
            }
            channel.sendEvent(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
