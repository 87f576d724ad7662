/*
 * Collects analytics events given as JSON strings and turns each into a timestamped,
 * session-tagged DatabaseEvent. Each event is stored through the event repository and then passed
 * to a client listener. A Builder fills the fields, and build() checks the required ones before
 * wiring the executor, server client, batch manager and a background listener. Event handling runs
 * as a task on the executor. The first task that finds client info and install source set creates
 * and initializes the listener under the lock, possibly starting a server init first, and moving
 * the app to the background flushes the batch.
 */
package com.welbevia.analytics.clients;

import android.content.Context;
import android.os.SystemClock;

import com.welbevia.analytics.batch.AnalyticsBatchManagerImpl;
import com.welbevia.analytics.database.DatabaseHelper;
import com.welbevia.analytics.database.EventRepository;
import com.welbevia.analytics.database.EventRepositoryImpl;
import com.welbevia.analytics.extra.AnalyticsClientListener;
import com.welbevia.analytics.extra.AnalyticsClientListenerImpl;
import com.welbevia.analytics.extra.BackgroundManager;
import com.welbevia.analytics.extra.TaskExecutor;
import com.welbevia.analytics.extra.ThreadTaskExecutor;
import com.welbevia.analytics.extra.Util;
import com.welbevia.analytics.models.AttributionInfo;
import com.welbevia.analytics.models.ClientInfo;
import com.welbevia.analytics.models.DatabaseEvent;
import com.welbevia.analytics.models.StringCallback;
import com.welbevia.analytics.server.ServerClient;
import com.welbevia.analytics.server.ServerClientImpl;
import com.welbevia.analytics.session.SessionManager;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsClient implements AnalyticsEventListener {
    /**
     * Guards the lazy creation of clientListener, so tasks running at the same time create and
     * initialize it at most once.
     */
    private final Object lock = new Object();
    private Context context;
    private ClientInfo clientInfo = null;
    private StringCallback appInfo = null;
    private AttributionInfo installSource = null;
    private SessionManager sessionManager;
    private AnalyticsBatchManagerImpl batchManager;
    private EventRepository dbRepository;
    private ServerClient serverClient = null;
    private AnalyticsEventEnvironment environment = null;
    private AnalyticsClientListener clientListener;
    private TaskExecutor executor;
    private BackgroundManager.BackgroundListener backgroundListener;

    private AnalyticsClient(Context context) {
        // Only the application context is kept, not the one passed in; it feeds the executor,
        // server client, database and background manager.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onEvent(final String userData) {
        // The whole event pipeline runs on the executor, so onEvent itself returns at once.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {

                    if (clientListener == null) {
                        // Without client info or install source the task returns early and this
                        // event is dropped rather than stored.
                        if (clientInfo == null || installSource == null)
                            return;
                        clientListener = new AnalyticsClientListenerImpl();
                        // A server init starts when the session config is pending or there is no
                        // session yet, and no fetch is already running; this check happens only
                        // while the listener is first being created.
                        if (sessionManager.isConfigPending() || sessionManager.getSession() == null)
                            if (!sessionManager.isFetching())
                                serverClient.init(context, sessionManager);
                        // Initialization finishes inside the lock, so a second task waits until
                        // the listener is ready before using it.
                        clientListener.initialize(context, clientInfo, installSource, dbRepository, sessionManager, batchManager);
                    }
                }
                final DatabaseEvent event = new DatabaseEvent();

                event.setCreatedDate(new Date());
                event.setUuid(String.valueOf(UUID.randomUUID()));
                event.setCreatedAtMillis(System.currentTimeMillis());
                // If the string is not valid JSON, the exception is printed and the event
                // continues without data set.
                try {
                    event.setData(new JSONObject(userData));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                event.setSessionId(sessionManager.getSession().getUuid());
                // With config in place, elapsed time is mapped onto server time: sessionStart
                // 10,000, now 15,000 and serverTime 50,000 give 5,000 + 50,000 = 55,000, stored
                // with status 200.
                if (!sessionManager.isConfigPending()) {
                    long duration = SystemClock.elapsedRealtime() - sessionManager.getSession().getSessionStart();
                    event.setElapsedRealtime(duration + sessionManager.getSession().getServerTime());
                    event.setStatusCode(200);
                } else {
                    // While config is pending, the raw elapsedRealtime is stored, and the status
                    // is 300 if a network is available or 404 otherwise.
                    event.setStatusCode(Util.isNetworkAvailable(context) ? 300 : 404);
                    event.setElapsedRealtime(SystemClock.elapsedRealtime());
                }
                event.setEventTime(sessionManager.getSession().getServerTime());
                // The event is written before the listener sees it; EventRepositoryImpl.onEvent
                // also reports the new row count to its callback.
                dbRepository.onEvent(event);
                clientListener.onEvent(event);
            }
        };
        executor.execute(run);
    }

    @Override
    public void onEvent(JSONObject json) {
        // Serializes the object and takes the string path, so it is parsed back into a new
        // JSONObject on the executor.
        onEvent(json.toString());
    }

    public void flushBatch() {
        // Does nothing until build() has created the batch manager; the background listener also
        // calls this.
        if (batchManager != null)
            batchManager.sendBatch(-1);
    }

    private void setUpComponents() {
        // Runs only from build(), after dbRepository and sessionManager were checked non-null.
        sessionManager.addListener(dbRepository);
        // One ThreadTaskExecutor both runs event tasks and is handed to the server client.
        ThreadTaskExecutor threadExecutor = new ThreadTaskExecutor(context);
        executor = threadExecutor;
        serverClient = new ServerClientImpl(context, clientInfo, environment, threadExecutor, appInfo);
        // The batch manager is built on the same repository, server client and session manager
        // that event handling uses.
        batchManager = new AnalyticsBatchManagerImpl.Builder().setDatabaseManager(dbRepository).setServerManager(serverClient).setSessionManager(sessionManager).build();
        // Going to the background flushes the batch; becoming foreground does nothing.
        backgroundListener = new BackgroundManager.BackgroundListener() {
            @Override
            public void onBecameForeground() {

            }

            @Override
            public void onBecameBackground() {
                flushBatch();
            }
        };
        BackgroundManager.getInstance(context).addListener(backgroundListener);
    }

    private void createDatabase() {
        // Builds a repository on the DatabaseHelper singleton only if none exists yet, and throws
        // when no environment is set, so setEnvironment must come before setDatabase.
        if (dbRepository == null) {
            if (context == null || environment == null)
                throw new RuntimeException("AnalyticsDatabaseManager couldn't be initialized.");
            else
                dbRepository = new EventRepositoryImpl(context, environment);
        }
    }

    /**
     * Records an "update" event once the client listener has been initialized.
     */
    public void notifyUpdate() {
        if (clientListener != null)
            clientListener.recordEvent(context, "update");
    }

    public static class Builder {
        /**
         * Setters write straight into this one client, so using the Builder after build() changes
         * the client already returned.
         */
        private final AnalyticsClient client;

        public Builder(Context context) {
            client = new AnalyticsClient(context);
        }

        public Builder setClientInfo(ClientInfo clientInfo) {
            client.clientInfo = clientInfo;
            return this;
        }

        public Builder setEnvironment(AnalyticsEventEnvironment environment) {
            client.environment = environment;
            return this;
        }

        public Builder setSessionManager(SessionManager sessionManager) {
            client.sessionManager = sessionManager;
            return this;
        }

        public Builder setInstallSource(AttributionInfo installSource) {
            client.installSource = installSource;
            return this;
        }

        public Builder setAppInfo(StringCallback appInfo) {
            client.appInfo = appInfo;
            return this;
        }

        public Builder setDatabase(DatabaseHelper helper) {
            client.createDatabase();
            // createDatabase may first create a repository on the helper singleton, throwing if no
            // environment is set; this line then replaces it with one on the given helper.
            client.dbRepository = new EventRepositoryImpl(client.environment, helper);
            return this;
        }

        public AnalyticsClient build() {
            // Checks run in this order and throw RuntimeException at the first failure;
            // setDatabase must have been called, since nothing else sets dbRepository.
            synchronized (AnalyticsClient.class) {
                if (client.clientInfo == null)
                    throw new RuntimeException("AnalyticsClientInfoProvider cannot be null");
                if (client.installSource == null)
                    throw new RuntimeException("AnalyticsIntallSourceProvider cannot be null");
                if (client.environment == null)
                    throw new RuntimeException("AnalyticsEventEnvironment cannot be null");
                if (client.environment.getAppName().length() == 0 || client.environment.getPlatform().length() == 0 || client.environment.getEnvironmentName().length() == 0)
                    throw new RuntimeException("AnalyticsEventEnvironment functions cannot return empty string");
                if (client.sessionManager == null)
                    throw new RuntimeException("SessionManager cannot be null");
                if (client.dbRepository == null)
                    throw new RuntimeException("AnalyticsDatabaseManager was not initialized");
                // Components are wired only after every check has passed.
                client.setUpComponents();
            }
            return client;
        }

    }
}
