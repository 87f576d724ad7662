package com.welbevia.analytics.batch;

/**
 * Manages batching of {@link DatabaseEvent} objects for {@link ServerClient}
 */
public interface BatchManager {
    /**
     * Flush maximum number of {@link DatabaseEvent} possible in one single network call.
     * <p>
     * Sends the events to server immediately.
     *
     * @return true if there were no pending events left to send
     */
    boolean flushEvents();
}
