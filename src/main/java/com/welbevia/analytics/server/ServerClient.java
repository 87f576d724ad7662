/*
 * Contract for the backend client: load the server config into a SessionManager, turn stored
 * events into a JSON array, then post that array with an int priority.
 */
package com.welbevia.analytics.server;

import android.content.Context;

import com.welbevia.analytics.models.DatabaseEvent;
import com.welbevia.analytics.session.SessionManager;

import java.util.List;

import org.json.JSONArray;

public interface ServerClient {
    void init(Context context, SessionManager sessionManager);

    JSONArray serialize(List<DatabaseEvent> events);

    void send(JSONArray events, int priority, ServerClientImpl.SendCallback callback);
}
