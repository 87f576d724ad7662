/*
 * Moves all tracker and timer work onto one HandlerThread: the public methods, called on any
 * thread, only post numbered messages, and PoolHandler applies them in order to the tracker cache
 * and the timer map. Submitted builders become PerfTrackers on that thread; timed trackers post a
 * delayed finish, manual ones finish on request, and the cache hands an evicted tracker back
 * through onStart, which queues a finish. Finishing or cancelling removes the tracker and reports
 * its aggregated samples to the TrackerCallback with error 0 or 2. Going to the background stops
 * every timer and cancels every cached tracker.
 */
package com.welbevia.analytics.prometheus;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.analytics.extra.BackgroundManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs performance trackers and their timers on a single handler thread, so they never run concurrently
 * with one another.
 *
 * Trackers are kept in a bounded cache ({@link TrackerLruMap}). When a tracker finishes, its samples are reduced by
 * its {@link Aggregator} and the configured callback's {@link TrackerCallback#onFinished} method is called
 * with the result.
 */
public class PerfTrackerPool extends HandlerThread implements PerfTrackerListener, BackgroundManager.BackgroundListener {
    /**
     * Only the first call creates the pool; later calls keep the existing instance and ignore
     * their callback.
     */
    public static void init(@NonNull Context ac, @NonNull TrackerCallback callback) {
        if (instance == null) {
            instance = new PerfTrackerPool(ac, "PROMETHEUS", callback);
        }
    }

    public static PerfTrackerPool getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new IllegalStateException("PerfTrackerPool init must be called first");
    }

    public static PerfTrackerPool instance;

    public TrackerCallback callback;

    public TrackerLruMap trackerCache;
    public PoolHandler handler;
    public HashMap<String, PerfTimer> timers;

    public PerfTrackerPool (@NonNull Context ac, @NonNull String name, @NonNull TrackerCallback callback) {
        super(name);

        // The thread must be started before getLooper, which returns null for a HandlerThread that
        // is not running.
        start(); // we need the thread running

        this.callback = callback;

        trackerCache = new TrackerLruMap(this);
        handler = new PoolHandler(getLooper());
        timers = new HashMap<>();

        // Registered through the application context so that going to the background triggers
        // flushAll.
        BackgroundManager
                .getInstance(ac.getApplicationContext())
                .addListener(this);
    }

    public void recordTag(@NonNull String trackerName, @NonNull String label, @Nullable String value) {
        handler.sendTag(trackerName, label, value);
    }

    public void removeTimer(@NonNull String timerName) {
        handler.sendRemoveTimer(timerName);
    }

    public void stopTimer(@NonNull String timerName) {
        handler.sendStopTimer(timerName);
    }

    public void submitTracker(PerfTrackerBuilder builder) {
        // The listener is set before posting, so the tracker built on the handler thread reports
        // timeouts and evictions to this pool.
        builder.setListener(this);
        handler.sendSubmit(builder);
    }

    public final void flushAll() {
        // The handler's thread removes entries while these loops run: they walk copies of the names.
        for (String timerName : new java.util.ArrayList<>(timers.keySet())) {
            // Stop messages are queued before the cancel messages below, so the handler stops
            // every timer before it cancels any tracker.
            handler.sendStopTimer(timerName);
        }

        for (String trackerName : new java.util.ArrayList<>(trackerCache.keySet())) {
            handler.sendCancel(trackerName);
        }
    }

    @Override
    public void onStart(@NonNull PerfTracker tracker) {
        // Reached when the cache evicts its eldest tracker past 50 entries; the finish is queued
        // instead of run inside the map's put.
        finishTracker(tracker.getTrackerName());
    }

    @Override
    public void onTimed(@NonNull PerfTracker tracker, long delay) {
        // Called from the PerfTracker constructor during addTracker, before the tracker is in the
        // cache; the delayed message runs after it has been added, 60000 ms later with the default
        // timeout.
        handler.sendDelayedFinish(tracker.getTrackerName(), delay);
    }

    public void finishTracker(@NonNull String trackerName) {
        handler.sendFinish(trackerName);
    }

    public boolean containsTracker(@NonNull String trackerName) {
        // Reads the cache on the caller's thread instead of going through the handler.
        return trackerCache.containsKey(trackerName);
    }

    public void startTimer(@NonNull String trackerName, @NonNull String timerName) {
        handler.sendStartTimer(trackerName, timerName);
    }

    public void finishIfManual(@NonNull String trackerName) {
        handler.sendFinishIfManual(trackerName);
    }

    @Override
    public void onBecameForeground() { }

    @Override
    public void onBecameBackground() {
        flushAll();
    }

    public class PoolHandler extends Handler {

        public PoolHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        // Message codes: 1 submit, 2 start timer, 3 stop timer, 4 finish if manual, 5 finish, 6
        // tag, 7 remove timer, 8 cancel; each case checks the payload type before acting.
        switch (msg.what) {
            case 1:
                if (msg.obj instanceof PerfTrackerBuilder) {
                    addTracker((PerfTrackerBuilder) msg.obj);
                    break;
                }
            case 2:
                // A null tracker or timer name fails the instanceof test, so such a start is
                // ignored.
                if (msg.obj instanceof Pair
                        && ((Pair) msg.obj).first instanceof String
                        && ((Pair) msg.obj).second instanceof String) {
                    startTimer( (String) ((Pair) msg.obj).first, (String) ((Pair) msg.obj).second);
                }
                break;
            case 3:
                if (msg.obj instanceof String) {
                    stopTimer((String) msg.obj);
                }
                break;
            case 4:
                if (msg.obj instanceof String) {
                    finishIfManual((String) msg.obj);
                }
                break;
            case 5:
                if (msg.obj instanceof String) {
                    finishTracker((String) msg.obj);
                }
                break;
            case 6:
                // A null tag value also fails the instanceof check, so sendTag with a null value
                // records nothing.
                if (msg.obj instanceof List
                        && ((List) msg.obj).size() == 3
                        && ((List) msg.obj).get(0) instanceof String
                        && ((List) msg.obj).get(1) instanceof String
                        && ((List) msg.obj).get(2) instanceof String) {
                    applyTag((String) ((List) msg.obj).get(0), (String) ((List) msg.obj).get(1), (String) ((List) msg.obj).get(2));
                }
                break;
            case 7:
                if (msg.obj instanceof String) {
                    removeTimer((String) msg.obj);
                }
                break;
            case 8:
                if (msg.obj instanceof String) {
                    cancelTracker((String) msg.obj);
                }
                break;
        }
        }

        public void sendDelayedFinish(String trackerName, long delay) {
            // This uses the same code 5 as sendFinish, so a delayed finish for a tracker that is
            // already finished or cancelled finds nothing in the cache and does nothing.
            sendMessageDelayed(obtainMessage(5, trackerName), delay);
        }

        public final void finish(PerfTracker tracker) {
            completeTracker(tracker, 0);
        }

        public final void completeTracker(PerfTracker tracker, int error) {
            // Removal comes before the callback, so any finish or cancel queued later for the same
            // name does nothing.
            if (trackerCache.containsKey(tracker.getTrackerName())) {
                trackerCache.remove(tracker.getTrackerName());
            }

            if (callback != null) {
                // The value comes from the tracker's aggregator: with the default LAST and samples
                // 120 and 340 the callback gets 340, and with no samples it gets 0.
                callback.onFinished(error, tracker.getLabel(), tracker.getAggregatedValue(), tracker.getTags());
            }
        }

        public final void cancelTracker(String trackerName) {
            if (!trackerCache.containsKey(trackerName)) {
                return;
            }

            completeTracker(trackerCache.get(trackerName), 2);
        }

        public final void finishTracker(String trackerName) {
            if (!trackerCache.containsKey(trackerName)) {
                return;
            }

            finish(trackerCache.get(trackerName));
        }

        public void sendFinish(String trackerName) {
            obtainMessage(5, trackerName).sendToTarget();
        }

        public void sendFinishIfManual(String trackerName) {
            obtainMessage(4, trackerName).sendToTarget();
        }

        public void sendStopTimer(String timerName) {
            obtainMessage(3, timerName).sendToTarget();
        }

        public void sendRemoveTimer(String timerName) {
            obtainMessage(7, timerName).sendToTarget();
        }

        public void sendCancel(String trackerName) {
            obtainMessage(8, trackerName).sendToTarget();
        }

        public void sendStartTimer(String trackerName, String timerName) {
            obtainMessage(2, Pair.create(trackerName, timerName)).sendToTarget();
        }

        public final void finishIfManual(String trackerName) {
            if (!trackerCache.containsKey(trackerName)) {
                return;
            }

            PerfTracker tracker = trackerCache.get(trackerName);
            // Timed trackers (policy 1) ignore this request and end only through their delayed
            // finish, an eviction or a cancel.
            if (tracker.getKind() != 1) {
                finish(tracker);
            }
        }

        public void sendSubmit(PerfTrackerBuilder builder) {
            obtainMessage(1, builder).sendToTarget();
        }

        public void sendTag(String trackerName, String label, String value) {
            obtainMessage(6, Arrays.asList(trackerName, label, value)).sendToTarget();
        }

        public final void applyTag(String trackerName, String label, String value) {
            // The tag is forwarded only when a timer is registered under that name; otherwise it
            // is dropped.
            if (!timers.containsKey(trackerName)) {
                return;
            }

            timers.get(trackerName).record(label, value);
        }

        public final void startTimer(String trackerName, String timerName) {
            // A timer starts only for a tracker already in the cache, so startTimer must be posted
            // after submitTracker, which message order ensures when both come from one thread.
            if (!trackerCache.containsKey(trackerName)) {
                return;
            }

            PerfTracker tracker = trackerCache.get(trackerName);

            PerfTimer timer = new PerfTimer(timerName, tracker);
            // put replaces any timer already registered under this name, and the replaced timer is
            // not stopped.
            timers.put(timerName, timer);
            timer.start();
        }

        public final void removeTimer(String timerName) {
            if (!timers.containsKey(timerName)) {
                return;
            }

            // Unlike stopTimer, this drops the timer without calling stop on it.
            timers.remove(timerName);
        }

        public final void stopTimer(String timerName) {
            if (!timers.containsKey(timerName)) {
                return;
            }

            PerfTimer timer = timers.get(timerName);
            timers.remove(timerName);
            timer.stop();
        }

        public final void addTracker(PerfTrackerBuilder builder) {

            PerfTracker tracker = new PerfTracker(
                    builder.getName(),
                    builder.getLabel(),
                    builder.getKind(),
                    builder.getAggregator(),
                    builder.getTimeoutMillis(),
                    builder.getTags(),
                    builder.getListener()
                    );

            // Putting the tracker can evict the eldest one once more than 50 are cached, which
            // queues that tracker's finish through onStart.
            trackerCache.put(tracker.getTrackerName(), tracker);
        }
    }
}
