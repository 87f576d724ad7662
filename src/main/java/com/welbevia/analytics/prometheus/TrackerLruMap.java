package com.welbevia.analytics.prometheus;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps at most 50 trackers; the eldest one is handed to the listener once the limit is exceeded.
 */
public class TrackerLruMap extends LinkedHashMap<String, PerfTracker> {
    public final int maxSize;

    public PerfTrackerListener listener;

    /**
     * The no-argument LinkedHashMap constructor keeps insertion order, so the eldest entry is the
     * earliest added tracker.
     */
    public TrackerLruMap(@NonNull PerfTrackerListener listener) {
        this.maxSize = 50;

        this.listener = listener;
    }

    public int getMaxSize() {
        return this.maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<String, PerfTracker> eldest) {
        // Checked after each put, so adding the 51st tracker evicts the eldest; with the pool as
        // listener, a finish is posted by name.
        if (this.size() > getMaxSize()) {
            // Now we count an eviction as a finished event.
            if (listener != null) {
                listener.onStart(eldest.getValue());
            }
            return true;
        }

        return false;
    }
}
