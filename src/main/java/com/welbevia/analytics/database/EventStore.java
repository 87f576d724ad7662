/*
 * Low-level operations on one events table, implemented by SqliteEventStore and visible only
 * inside the database package.
 */
package com.welbevia.analytics.database;

import com.welbevia.analytics.models.DatabaseEvent;

import java.util.List;

interface EventStore {

    void insert(DatabaseEvent event);

    boolean delete(List<DatabaseEvent> events);

    List<DatabaseEvent> loadAll();

    void add(DatabaseEvent items);

    void addAll(List<DatabaseEvent> items);

    long count();
}
