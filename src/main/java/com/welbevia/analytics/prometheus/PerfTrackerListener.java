/*
 * Receives a PerfTracker when its timing starts, and again with the elapsed milliseconds.
 */
package com.welbevia.analytics.prometheus;

import androidx.annotation.NonNull;

public interface PerfTrackerListener {
    void onStart(@NonNull PerfTracker tracker);

    void onTimed(@NonNull PerfTracker tracker, long elapsedTimeMillis);
}
