package com.welbevia.analytics.models;

/**
 * Keeps track of the current use session
 */
public class Session extends Config {

    /**
     * Time when this session starts
     */
    public long sessionStart;

    /**
     * Compared with SystemClock.elapsedRealtime, so it is in that clock.
     */
    public long getSessionStart() {
        return sessionStart;
    }

    public void setSessionStart(long sessionStart) {
        this.sessionStart = sessionStart;
    }
}
