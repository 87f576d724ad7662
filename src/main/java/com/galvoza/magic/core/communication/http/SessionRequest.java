/*
 * Made only through create with a session id. It adds that id to the header map built by
 * AuthenticatedRequest, so the request carries the app credentials, the app and OS headers, and
 * the session. ApiClient.bindDevice and OtaPollHandler build it this way before queueing it.
 */
package com.galvoza.magic.core.communication.http;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Authenticated request that also sends the user session in X-GALVOZA-SESSION.
 */
public final class SessionRequest extends AuthenticatedRequest {
    private final String session;

    private SessionRequest(int method, String url, String apiVersion, String session, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, apiVersion, listener, errorListener);
        this.session = session;
    }

    public static SessionRequest create(int method, String url, String apiVersion, String session, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return new SessionRequest(method, url, apiVersion, session, listener, errorListener);
    }

    @Override
    public final Map getHeaders() {
        // The parent builds a new HashMap on every call, so adding the session changes only this
        // call's result.
        Map headers = super.getHeaders();
        String session = this.session;
        ((HashMap) headers).put("X-GALVOZA-SESSION",session);
        return headers;
    }
}
