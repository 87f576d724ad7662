/*
 * Batches stored analytics events to the server. flushEvents, or a repository callback through
 * onResult, calls sendBatch, which loads events from the EventRepository, takes at most 100,
 * serializes them and sends them through the ServerClient. On success it deletes those events and
 * chains another batch. The running flag, start time and retry count are shared state guarded by
 * lock, so only one batch is in flight at a time. Instances come from the Builder, which also
 * registers the manager as the repository's listener.
 */
package com.welbevia.analytics.batch;

import android.util.Log;

import com.android.volley.VolleyError;
import com.welbevia.analytics.database.EventRepository;
import com.welbevia.analytics.extra.ResultCallback;
import com.welbevia.analytics.models.DatabaseEvent;
import com.welbevia.analytics.server.ServerClient;
import com.welbevia.analytics.server.ServerClientImpl;
import com.welbevia.analytics.session.SessionManager;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * @see BatchManager
 * <p>Creates object through {@link AnalyticsBatchManagerImpl.Builder}.</p>
 */
public class AnalyticsBatchManagerImpl implements BatchManager, ResultCallback {
    private static final int ONE_MIN_MS = 60000;
    private static final int DEFAULT_FLUSH_THRESHOLD = 20;

    public EventRepository databaseManager;
    public ServerClient serverManager;
    public SessionManager sessionManager;

    /**
     * The value passed to onResult must exceed this to trigger a send; with the default of 20, a
     * value of 21 triggers a send and 20 does not.
     */
    public long flushThreshold = DEFAULT_FLUSH_THRESHOLD;
    public final Object lock = new Object();

    /**
     * Counts run starts since the last reset and caps how many batches one chain of successful
     * sends may take.
     */
    public int retryCount = 0;
    public boolean running = false;
    public Date runStartedAt = null;

    public static EventRepository assignDatabaseManager(AnalyticsBatchManagerImpl impl, EventRepository databaseManager) {
        impl.databaseManager = databaseManager;
        return databaseManager;
    }

    public static ServerClient assignServerManager(AnalyticsBatchManagerImpl impl, ServerClient serverManager) {
        impl.serverManager = serverManager;
        return serverManager;
    }

    public static SessionManager assignSessionManager(AnalyticsBatchManagerImpl impl, SessionManager sessionManager) {
        impl.sessionManager = sessionManager;
        return sessionManager;
    }

    @Override
    public boolean flushEvents() {
        return sendBatch(0);
    }

    // implements ResultCallback method
    @Override
    public void onResult(int result) {
        // Sends at priority -1, whereas flushEvents uses 0.
        if (result > flushThreshold) {
            sendBatch(-1);
        }
    }

    /**
     * @param priority: passed on to the server call
     *
     * @return true if there were no events left to send, false otherwise
     */
    public boolean sendBatch(int priority) {
        // Returns false without sending while the repository or session manager is missing or the
        // session config is pending.
        if(databaseManager == null || sessionManager == null || sessionManager.isConfigPending()) {
            return false;
        }

        // check if already running or run delayed
        if (!tryStartRunning()) {
            return false;
        }

        // load limited amount - Math.min() to avoid IndexOutOfBounds
        final List<DatabaseEvent> events = databaseManager.loadEvents();
        // Caps a batch at 100; for example, with 250 stored events the first 100 are sent and the
        // rest wait for the next chained call.
        int limit = events != null? Math.min(100, events.size()) : 0;

        // check count and bail out
        if (events == null || events.size() == 0) {
            // nothing left to send
            resetRetryCount();
            stopRunning();
            return true;
        }

        final List<DatabaseEvent> eventsLimited = events.subList(0, limit);
        JSONArray serializedModels = serverManager.serialize(eventsLimited);
        serverManager.send(serializedModels, priority, new ServerClientImpl.SendCallback() {
            @Override
            public void onSuccess() {
                removeSentEvents(eventsLimited);
                // Running must be cleared before recursing, or tryStartRunning would refuse the
                // next batch.
                stopRunning();
                if (isRetryAllowed()) {
                    sendBatch(priority);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A failed send leaves the events stored for a later call and resets the count, so
                // the next chain starts fresh.
                stopRunning();
                resetRetryCount();
            }
        });
        // Here false means the send was dispatched, not that it succeeded.
        return false;
    }

    /**
     * Each start increments retryCount, so one chain sends at most 10 batches: after the tenth
     * start the count is 10, this returns false and resets it, ending the chain; for example,
     * 1,200 stored events leave 200 for a later call.
     */
    public final boolean isRetryAllowed() {
        synchronized (lock) {
            if (retryCount >= 10) { // 10 retries
                resetRetryCount();
                return false;
            } else {
                return true;
            }
        }
    }

    public final void removeSentEvents(List<DatabaseEvent> events) {
        databaseManager.deleteEvents(events);
    }

    public final void resetRetryCount() {
        synchronized (lock) {
            retryCount = 0;
        }
    }

    public final void stopRunning() {
        synchronized (lock) {
            if (!running) {
                // Only logs the mismatch; the state below is still cleared.
                Log.e("ANALYTICS_UC", "isRunning is set to false when trying to call stopRunning. Should be true.");
            }
            running = false;
            runStartedAt = null;
        }
    }

    public final boolean tryStartRunning() {
        synchronized (lock) {
            // Refuses while a run is active; otherwise claims the run, stamps its start and counts
            // it toward the retry cap.
            if (running || (runStartedAt != null && new Date().getTime() - runStartedAt.getTime() > ONE_MIN_MS + 100)) { // added 100 ms to accommodate for processing
                return false;
            } else {
                running = true;
                runStartedAt = new Date();
                retryCount++;
                return true;
            }
        }
    }

    // -------------------------------------------------------------------------------------------------------------

    public static class Builder {
        public final AnalyticsBatchManagerImpl manager;

        public Builder() {
            manager = new AnalyticsBatchManagerImpl();
        }

        /**
         * Returns the same instance on every call; setters that were never called leave their
         * fields null, and sendBatch then returns false for a missing repository or session
         * manager.
         */
        public AnalyticsBatchManagerImpl build() {
            return manager;
        }

        public Builder setDatabaseManager(EventRepository databaseManager) {
            if (databaseManager == null) {
                throw new RuntimeException("DatabaseManager cannot be null");
            }
            AnalyticsBatchManagerImpl.assignDatabaseManager(manager, databaseManager);
            // Registers the manager so that repository results reach onResult.
            databaseManager.setListener(manager);
            return this;
        }

        public Builder setServerManager(ServerClient serverManager) {
            if (serverManager == null) {
                throw new RuntimeException("ServerManager cannot be null");
            }
            AnalyticsBatchManagerImpl.assignServerManager(manager, serverManager);
            return this;
        }

        public Builder setSessionManager(SessionManager sessionManager) {
            if (sessionManager == null) {
                throw new RuntimeException("SessionManager cannot be null");
            }
            AnalyticsBatchManagerImpl.assignSessionManager(manager, sessionManager);
            return this;
        }
    }
}
