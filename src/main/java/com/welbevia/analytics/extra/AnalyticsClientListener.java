package com.welbevia.analytics.extra;

import android.content.Context;

import com.welbevia.analytics.batch.BatchManager;
import com.welbevia.analytics.database.EventRepository;
import com.welbevia.analytics.models.AttributionInfo;
import com.welbevia.analytics.models.ClientInfo;
import com.welbevia.analytics.models.DatabaseEvent;
import com.welbevia.analytics.session.SessionManager;

public interface AnalyticsClientListener {

    /**
     * Use this method to initialize any client specific information.
     * @param ac: application context
     * @param clientInfo: client and device information
     * @param attributionInfo: install attribution information
     * @param databaseRepository: event repository
     * @param sessionManager: SessionManager instance, for the current session and its server configuration
     * @param batchManager: BatchManager instance, used to flush pending events
     */
    void initialize(Context ac, ClientInfo clientInfo, AttributionInfo attributionInfo,
        EventRepository databaseRepository,
        SessionManager sessionManager, BatchManager batchManager);

    /**
     * Builds one session event of the given type and hands it on; the implementation sends "start"
     * from initialize.
     */
    void recordEvent(Context ac, String sessionType);

    /**
     * Called for each event; the implementation may flush pending batches from here.
     */
    void onEvent(DatabaseEvent event);
}
