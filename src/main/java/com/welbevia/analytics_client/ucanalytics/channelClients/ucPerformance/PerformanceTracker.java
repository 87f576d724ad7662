/*
 * Holds a single process-wide tracker that callers reach through getInstance after one call to
 * init, which starts the performance channel and sets up the shared PerfTrackerPool with a
 * callback wrapping that channel. The trace and event methods forward to PerfTrackerPool by key.
 * The track* methods pass their arguments unchanged to UcTrackerGenerator, which builds and
 * submits one tracker per call.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.analytics.prometheus.PerfTrackerPool;
import com.welbevia.analytics.prometheus.TrackerCallback;

public class PerformanceTracker {

    public Context context;
    /**
     * Set once by init and never cleared; it is public, so any code can replace it.
     */
    public static PerformanceTracker instance;

    /**
     * Throws IllegalStateException until init has run; the local copy reads the static field only
     * once.
     */
    public static PerformanceTracker getInstance() {
        PerformanceTracker instance = PerformanceTracker.instance;
        if(instance == null) {
            throw new IllegalStateException("Call init first");
        }
        return instance;
    }

    /**
     * Only the first call has any effect: later calls, even with another context or marker, return
     * without touching the channel or the pool.
     */
    public static void init(Context context, PerformanceChannelMarker performanceChannelMarker) {
        if(instance == null) {
            // No channel list holds the performance channel (AnalyticsManager starts those), so it starts here.
            performanceChannelMarker.initialize(context);
            instance = new PerformanceTracker(context, new PerformanceTrackerCallback(performanceChannelMarker));
        }
    }

    public void logEvent(@NonNull String key, @NonNull String trigger, @Nullable String value) {
        PerfTrackerPool.getInstance().recordTag(key, trigger, value);
    }

    public void startTrace(@NonNull String key) {
        PerfTrackerPool.getInstance().removeTimer(key);
    }

    public void stopTrace(@NonNull String key) {
        PerfTrackerPool.getInstance().stopTimer(key);
    }

    /**
     * Stops the timer for the key and then hands the key to finishIfManual, in that order.
     */
    public void endTrace(@NonNull String key) {
        this.stopTrace(key);
        this.removeTrace(key);
    }

    public void trackApiLoad(
            String Channel_Option,
            String page,
            String urlString
    ) {
        UcTrackerGenerator.trackApiLoad(Channel_Option, page, urlString);
    }

    public void trackAppLaunchTime(
            String Channel_Option,
            String time
    ) {
        UcTrackerGenerator.trackAppLaunchTime(Channel_Option, time);
    }

    public void trackImageLoad(
            String Channel_Option,
            String screen,
            String activity,
            String type
    ) {
        UcTrackerGenerator.trackImageLoad(Channel_Option, screen, activity, type);
    }

    public void trackPageBind(String Channel_Option, String screen) {
        UcTrackerGenerator.trackPageBind(Channel_Option, screen);
    }

    public void trackPageInit(String Channel_Option, String screen) {
        UcTrackerGenerator.trackPageInit(Channel_Option, screen);
    }

    public void trackPageLoad(String Channel_Option, String page) {
        UcTrackerGenerator.trackPageLoad(Channel_Option, page);
    }

    public void trackResponseParse(
            String Channel_Option,
            String activity,
            String urlString,
            String method
    ) {
        UcTrackerGenerator.trackResponseParse(Channel_Option, activity, urlString, method);
    }

    public void trackResponseTransform(String Channel_Option, String activity) {
        UcTrackerGenerator.trackResponseTransform(Channel_Option, activity);
    }

    /**
     * True when PerfTrackerPool currently holds a tracker under the key.
     */
    public boolean hasTrace(String key) {
        return PerfTrackerPool.getInstance().containsTracker(key);
    }

    public void removeTrace(@NonNull String key) {
        PerfTrackerPool.getInstance().finishIfManual(key);
    }

    public void putTraceAttribute(@NonNull String key, @NonNull String trigger) {
        PerfTrackerPool.getInstance().startTimer(key, trigger);
    }



    /**
     * Both the stored context and the pool's context are the application context, so an Activity
     * passed here is not retained. The pool is initialised on every construction, not just through
     * init.
     */
    public PerformanceTracker(@NonNull Context context, @NonNull TrackerCallback trackerCallback) {
        this.context = context.getApplicationContext();
        PerfTrackerPool.init(context.getApplicationContext(), trackerCallback);
    }

}
