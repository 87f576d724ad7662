/*
 * Collects a tracker's settings, with defaults of release policy 0, the LAST aggregator and a
 * 60000 ms timeout, and hands itself to the pool singleton on submit. The pool sets the listener
 * and builds the PerfTracker on its handler thread, so PerfTrackerPool.init must have run before
 * submit, which otherwise throws IllegalStateException.
 */
package com.welbevia.analytics.prometheus;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Builds, configures and creates a PerfTracker. Once a tracker is created, it is owned by the
 * {@link PerfTrackerPool}, into which it is submitted.
 */
public class PerfTrackerBuilder {
    public String name;
    public String label;

    public HashMap<String, String> tags;
    public PerfTrackerListener listener;

    public int kind;
    public Aggregator aggregator;

    public long timeoutMillis;

    public PerfTrackerBuilder(String name, String label) {
        this.name = name;
        this.label = label;

        // The tracker is given this same map rather than a copy, so tags put after submit still
        // change the tracker's tags.
        this.tags = new HashMap<>();
        // Policy 0 waits for an explicit finish; only policy 1 schedules the timeout.
        this.kind = 0;
        this.aggregator = PerfTracker.DEFAULT_AGGREGATOR;
        this.timeoutMillis = 60000;
    }

    public static PerfTrackerBuilder create(@NonNull String name, @NonNull String label) {
        return new PerfTrackerBuilder(name, label);
    }

    public PerfTrackerBuilder putTag(String key, String value) {
        tags.put(key, value);
        return this;
    }

    public PerfTrackerBuilder withKind(@PerfTracker.ReleasePolicy int kind) {
        this.kind = kind;
        return this;
    }

    public PerfTrackerBuilder withAggregator(Aggregator aggregator) {
        this.aggregator = aggregator;
        return this;
    }

    public void submit() {
        PerfTrackerPool.getInstance().submitTracker(this);
    }

    public String getName() {
        return name;
    }

    public HashMap<String, String> getTags() {
        return tags;
    }

    public PerfTrackerListener getListener() {
        return listener;
    }

    public int getKind() {
        return kind;
    }

    public Aggregator getAggregator() {
        return aggregator;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public String getLabel() {
        return label;
    }

    public void setListener(PerfTrackerListener listener) {
        this.listener = listener;
    }
}
