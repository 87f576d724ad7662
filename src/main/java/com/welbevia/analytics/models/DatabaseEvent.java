/*
 * Holds one stored analytics event: its JSON payload, identifiers, a status code and several
 * timestamps. The three-argument constructor fills every field from the current session, while the
 * no-argument constructor and the setters build an event field by field. clone makes a shallow
 * copy, so the clone shares the same JSONObject and Date.
 */
package com.welbevia.analytics.models;

import android.content.Context;
import android.os.SystemClock;

import com.welbevia.analytics.extra.Util;
import com.welbevia.analytics.session.SessionManager;

import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public class DatabaseEvent implements Cloneable {
    public JSONObject data;
    public String sessionId;
    public String uuid;
    public int statusCode;
    public long elapsedRealtime;
    public long eventTime;
    public Date createdDate;
    public long createdAtMillis;
    public DatabaseEvent() {}

    public long getCreatedAtMillis() { return createdAtMillis; }

    public Date getCreatedDate() {return createdDate; }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public JSONObject getData() {
        return data;
    }

    public long getEventTime() {
        return eventTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreatedAtMillis(long createdAtMillis) {
        this.createdAtMillis = createdAtMillis;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setElapsedRealtime(long elapsedRealtime) {
        this.elapsedRealtime = elapsedRealtime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Creates an event for the given payload, stamped with the current session.
     */
    public DatabaseEvent(JSONObject jsonObject, Context ac, SessionManager sessionManager) {
        this.createdDate = new Date();
        this.createdAtMillis = System.currentTimeMillis();
        // Each event gets a fresh random UUID string, so two events built from the same payload
        // still have distinct ids.
        this.uuid = String.valueOf(UUID.randomUUID());
        this.data = jsonObject;
        // sessionId comes from the session's uuid even before configuration arrives;
        // sessionManager must be non-null here.
        this.sessionId = sessionManager.getSession().getUuid();
        this.elapsedRealtime = SystemClock.elapsedRealtime();
        // Before configuration arrives, the event time is estimated from the local clock plus the
        // offset from Util, so 1,700,000 with an offset of -500 gives 1,699,500.
        if (!sessionManager.isConfigPending()) {
            this.eventTime = sessionManager.getSession().getServerTime();
            this.statusCode = 200;
        } else {
            this.statusCode = Util.isOnline(ac) ? 300 : 404;
            this.eventTime = System.currentTimeMillis() + Util.getTimeOffset(ac);
        }
    }
}
