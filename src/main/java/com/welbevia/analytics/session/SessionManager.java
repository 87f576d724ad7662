package com.welbevia.analytics.session;

import com.welbevia.analytics.database.EventRepository;
import com.welbevia.analytics.models.Config;
import com.welbevia.analytics.models.DatabaseEvent;
import com.welbevia.analytics.models.Session;

/**
 * Session manager is responsible for creating and maintaining the session.
 * Can load event from database and also add event to database.
 */
public interface SessionManager {

    /**
     * Returns current session object.
     *
     * @return the current session.
     */
    Session getSession();

    /**
     * Returns true if currently fetching server time else false.
     *
     * @return status.
     */
    boolean isFetching();

    /**
     * Initialize session object with server configuration.
     *
     * @param config config object.
     */
    void startSession(Config config);

    /**
     * Adds/save database event to database.
     *
     * @param event the database event.
     */
    void dispatchEvent(DatabaseEvent event);

    /**
     * Adds a database repository listener.
     *
     * @param repository the repository interface implementation.
     */
    void addListener(EventRepository repository);

    /**
     * Returns true if config request is pending else false.
     *
     * @return the current status of config fetching request.
     */
    boolean isConfigPending();

    /**
     * Set the value of fetching to the passed fetching value.
     *
     * @param fetching the value of fetching.
     */
    void setFetching(boolean fetching);
}
