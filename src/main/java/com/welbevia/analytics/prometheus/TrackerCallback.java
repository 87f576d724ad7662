/*
 * Receives a finished tracker's error code, label, aggregated value and tags.
 */
package com.welbevia.analytics.prometheus;

import java.util.HashMap;

public interface TrackerCallback {
    void onFinished(int error, String label, long time, HashMap<String, String> tags);
}
