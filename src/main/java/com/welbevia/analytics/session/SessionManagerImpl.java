/*
 * Keeps one process-wide session and the repositories that store events. Before a config arrives,
 * getSession() builds a local session with a random uuid and an estimated server time.
 * startSession() applies the first config after init(): it saves the clock offset, swaps in a
 * server-based session and moves each repository's matching events into it.
 */
package com.welbevia.analytics.session;

import android.content.Context;
import android.os.SystemClock;

import com.welbevia.analytics.database.EventRepository;
import com.welbevia.analytics.extra.Util;
import com.welbevia.analytics.models.Config;
import com.welbevia.analytics.models.DatabaseEvent;
import com.welbevia.analytics.models.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionManagerImpl implements SessionManager {

    public static SessionManagerImpl instance;
    public Context context;
    public Session session;
    public List<EventRepository> listeners;
    public boolean configPending = true;
    public boolean fetching = false;

    public SessionManagerImpl() {
        listeners = new ArrayList<>();
    }

    /**
     * Double-checked creation; the context from the first call is kept and later contexts are
     * ignored.
     */
    public static SessionManagerImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionManagerImpl.class) {
                if (instance == null) {
                    instance = new SessionManagerImpl();
                    instance.init(context);
                }
            }
        }

        return instance;
    }

    @Override
    public void dispatchEvent(DatabaseEvent event) {
        // If no repositories have been added, the event is not stored anywhere.
        for (EventRepository repository : listeners) {
            repository.save(event);
        }
    }

    @Override
    public Session getSession() {
        // Locked so that concurrent callers cannot create two fallback sessions.
        synchronized (this) {
            if (session == null) {
                session = createSession();
            }

            return session;
        }
    }

    /**
     * Check if client is fetching config
     *
     * @return true if the client is fetching config
     */
    @Override
    public boolean isFetching() {
        return fetching;
    }

    @Override
    public void startSession(Config config) {
        // Only the first config after init() is applied; later ones return here without touching
        // the session or the offset.
        if (!configPending) {
            return;
        }
        // Offset is server time minus device time. Server 10,000 and device 9,000 save 1,000,
        // which createSession() and serialize() add back to device time.
        Util.saveTimeOffset(config.getServerTime() - System.currentTimeMillis(), context);
        Session newSession = new Session();
        newSession.setServerTime(config.getServerTime());
        newSession.setUuid(config.getUuid());
        // sessionStart comes from SystemClock.elapsedRealtime(), and migrateEvents subtracts it
        // from each event's elapsedRealtime.
        newSession.setSessionStart(SystemClock.elapsedRealtime());

        // The swap, the flag change and the migrations share one lock, so getSession() waits and
        // then returns the new session.
        synchronized (this) {
            Session oldSession = session;
            session = newSession;
            configPending = false;
            for (EventRepository repository : listeners) {
                migrateEvents(oldSession, session, repository);
            }
        }
    }

    @Override
    public void addListener(EventRepository repository) {
        listeners.add(repository);
    }

    @Override
    public boolean isConfigPending() {
        synchronized (this) {
            return configPending;
        }
    }

    @Override
    public void setFetching(boolean fetching) {
        this.fetching = fetching;
    }

    /**
     * Fallback session before any config: device time plus the saved offset, so 9,500 plus 1,000
     * gives 10,500. It gets a random uuid and no session start.
     */
    public final Session createSession() {
        Session session = new Session();
        session.setServerTime(System.currentTimeMillis() + Util.getTimeOffset(context));
        session.setUuid(String.valueOf(UUID.randomUUID()));
        return session;
    }

    /**
     * Migrates Existing old events from database to the current sessions
     * it reinitializes the events with respect to current configs
     *
     * @param oldSession - the session the stored events were recorded in
     * @param newEvent   - the session built from the server config
     */
    public final void migrateEvents(Session oldSession, Session newEvent, EventRepository
            repository) {
        List<DatabaseEvent> events = repository.loadEvents();
        List<DatabaseEvent> oldEvents = new ArrayList<>();
        List<DatabaseEvent> newEvents = new ArrayList<>();
        for (DatabaseEvent event : events) {
            // Moves events with no session id or from the replaced session; events from any other
            // session stay as they are.
            if ((event.getSessionId() == null) || event.getSessionId().equals(oldSession.getUuid())) {
                oldEvents.add(event);
                DatabaseEvent newDatabaseEvent;
                try {
                    newDatabaseEvent = (DatabaseEvent) event.clone();
                } catch (CloneNotSupportedException | ClassCastException exception) {
                    newDatabaseEvent = copyEvent(event);
                }
                newDatabaseEvent.setSessionId(newEvent.getUuid());
                newDatabaseEvent.setEventTime(newEvent.getServerTime());
                // Rebases the event time: elapsedRealtime 5,000, session start 3,000 and server
                // time 100,000 give 2,000 into the session and a new value of 102,000.
                long offsetFromStartOfTheSession = newDatabaseEvent.getElapsedRealtime() -
                        newEvent.getSessionStart();
                newDatabaseEvent.setElapsedRealtime(newEvent.getServerTime() +
                        offsetFromStartOfTheSession);
                // Set to 200 so serialize() keeps this rebuilt time; only status 300 makes it
                // recompute.
                newDatabaseEvent.setStatusCode(200);
                newEvents.add(newDatabaseEvent);
            }
        }

        repository.deleteEvents(oldEvents);
        repository.saveAll(newEvents);
    }

    /**
     * Copies the event field by field when cloning it fails.
     */
    public final DatabaseEvent copyEvent(DatabaseEvent event) {
        // The status code is not copied, because migrateEvents overwrites it with 200 right after.
        DatabaseEvent copiedEvent = new DatabaseEvent();
        copiedEvent.setUuid(event.getUuid());
        copiedEvent.setData(event.getData());
        copiedEvent.setSessionId(event.getSessionId());
        copiedEvent.setElapsedRealtime(event.getElapsedRealtime());
        copiedEvent.setCreatedAtMillis(event.getCreatedAtMillis());
        copiedEvent.setEventTime(event.getEventTime());
        return copiedEvent;
    }

    /**
     * Resets configPending, so the next startSession() call applies its config again.
     */
    public final void init(Context context) {
        this.context = context;
        configPending = true;
    }
}
