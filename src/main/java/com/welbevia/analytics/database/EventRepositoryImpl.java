/*
 * Delegates every storage call to a SqliteEventStore, built either on the shared DatabaseHelper or
 * on a given helper. After onEvent and saveAll it reads the stored row count and passes it to the
 * registered callback. save and deleteEvents report no count.
 */
package com.welbevia.analytics.database;

import android.content.Context;

import com.welbevia.analytics.clients.AnalyticsEventEnvironment;
import com.welbevia.analytics.extra.ResultCallback;
import com.welbevia.analytics.models.DatabaseEvent;

import java.util.List;

public class EventRepositoryImpl implements EventRepository {
    private ResultCallback listener;
    private EventStore store;

    public EventRepositoryImpl(Context context, AnalyticsEventEnvironment environment) {
        store = new SqliteEventStore(context, environment);
    }

    public EventRepositoryImpl(AnalyticsEventEnvironment environment, DatabaseHelper helper) {
        store = new SqliteEventStore(environment, helper);
    }

    @Override
    public void save(DatabaseEvent event) {
        store.insert(event);
    }

    @Override
    public boolean deleteEvents(List<DatabaseEvent> events) {
        return store.delete(events);
    }

    @Override
    public List<DatabaseEvent> loadEvents() {
        return store.loadAll();
    }

    @Override
    public void saveAll(List<DatabaseEvent> events) {
        store.addAll(events);
        notifyCount();
    }

    @Override
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    private void notifyCount() {
        if (listener != null && store != null) {
            // The long count is narrowed to int; it is queried after the write, so it includes the
            // new rows.
            int count = (int) store.count();
            listener.onResult(count);
        }
    }

    @Override
    public void onEvent(DatabaseEvent event) {
        store.add(event);
        notifyCount();
    }
}
