/*
 * Defines the event storage operations: saving one event or many, loading all, deleting a list,
 * and setting a result callback.
 */
package com.welbevia.analytics.database;

import com.welbevia.analytics.extra.ResultCallback;
import com.welbevia.analytics.models.DatabaseEvent;

import java.util.List;

public interface EventRepository {
    void save(DatabaseEvent event);

    void onEvent(DatabaseEvent event);

    /**
     * @param events events to delete
     * @return the store's result
     */
    boolean deleteEvents(List<DatabaseEvent> events);

    List<DatabaseEvent> loadEvents();

    void saveAll(List<DatabaseEvent> events);

    void setListener(ResultCallback listener);
}
