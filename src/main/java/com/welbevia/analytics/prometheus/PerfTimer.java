/*
 * Times one named operation in wall-clock milliseconds and hands results to a Listener: start()
 * stamps the time, stop() reports the elapsed time, and record() forwards key/data pairs
 * unchanged.
 */
package com.welbevia.analytics.prometheus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PerfTimer {

    public String name;

    public long startTime;

    public Listener listener;

    public PerfTimer(@NonNull String name, @NonNull Listener listener) {
        this.name = name;
        this.listener = listener;
        this.startTime = 0;
    }

    public void record(@NonNull String key, @Nullable String data) {
        listener.onRecord(key, data);
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        long current = System.currentTimeMillis();
        // Reports -1 when the clock has not moved forward since start(). For example, start at
        // 1000 and stop at 1000 gives -1, while a stop at 1250 gives 250.
        if (startTime >= current) listener.onElapsed(this.name, -1);
        else {
            long elapsed = current - startTime;
            listener.onElapsed(this.name, elapsed);
        }
    }

    public interface Listener {
        void onRecord(@NonNull String key, @Nullable String data);

        void onElapsed(String timer, long elapsedTimeMs);
    }
}
