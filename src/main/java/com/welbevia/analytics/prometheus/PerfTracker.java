package com.welbevia.analytics.prometheus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Tracks a single series of samples with a set of tags.
 * A tracker with release policy 1 is finished automatically once its timeout has passed; any other tracker is
 * finished on request. When a tracker finishes, the aggregated value of its samples is reported to the
 * pool's {@link TrackerCallback}.
 */
public class PerfTracker implements PerfTimer.Listener {
    /**
     * SOURCE retention means there is no runtime check. A value of 1 means timed release; any
     * other value means manual release.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReleasePolicy {}

    public static final Aggregator DEFAULT_AGGREGATOR = Aggregator.LAST;

    public String trackerName;
    public String label;

    public @ReleasePolicy int kind;
    public Aggregator aggregator;
    public long timeoutMillis;

    public HashMap<String, String> tags;
    public ArrayList<Long> samples;

    public PerfTrackerListener listener;

    public PerfTracker(String trackerName,
                String label,
                @ReleasePolicy int kind,
                Aggregator aggregator,
                long timeoutMillis,
                HashMap<String, String> tags,
                PerfTrackerListener listener) {
        this.trackerName = trackerName;
        this.label = label;
        this.kind = kind;
        this.aggregator = aggregator;
        this.timeoutMillis = timeoutMillis;
        this.tags = tags;
        this.listener = listener;

        samples = new ArrayList<>();
        // Must run after listener is assigned, because a timed tracker posts its delayed finish
        // through the listener.
        scheduleTimeout();
    }

    /**
     * Schedules the automatic finish of the tracker after its timeout.
     */
    public final void scheduleTimeout() {
        // Other kinds wait for an explicit finish, finishIfManual or a cancel.
        if (kind == 1) {
            listener.onTimed(this, timeoutMillis);
        }

    }

    public void putTag(@NonNull String name, @Nullable String value) {
        tags.put(name, value);
    }

    @Override
    public void onRecord(@NonNull String label, @Nullable String value) {
        putTag(label, value);
    }

    @Override
    public void onElapsed(String label, long elapsed) {
        // Negative durations are dropped, so they never reach the aggregator.
        if (elapsed >= 0) {
            samples.add(elapsed);
        }
    }

    public String getTrackerName() {
        return trackerName;
    }

    public HashMap<String, String> getTags() {
        return tags;
    }

    public int getKind() {
        return kind;
    }

    /**
     * Computed from the samples at call time; an empty list gets the aggregator's result for no
     * samples.
     */
    public long getAggregatedValue() {
        return aggregator.aggregate(samples);
    }

    public String getLabel() {
        return label;
    }
}
