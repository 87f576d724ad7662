/*
 * Lists the request methods GET, PUT and POST, and each constant's getVolleyRequestMethod passes
 * the constant itself, twice, to VolleyMapper.toVolleyRequestMethod, so the integer returned comes
 * from that mapper rather than from any field of the enum.
 */
package com.braderia.kryonet.postman;

import i2.a0.d.DefaultConstructorMarker;

import app.network.client.volley.mapping.VolleyMapper;

public enum RequestMethod {

    GET(null) {
        @Override
        public final int getVolleyRequestMethod() {
            return VolleyMapper.toVolleyRequestMethod(this, this);
        }
    },

    PUT(null) {
        @Override
        public final int getVolleyRequestMethod() {
            return VolleyMapper.toVolleyRequestMethod(this, this);
        }
    },

    POST(null) {
        @Override
        public final int getVolleyRequestMethod() {
            return VolleyMapper.toVolleyRequestMethod(this, this);
        }
    };

    RequestMethod() {
    }

    /**
     * Each constant passes null here, and the marker is ignored because the call only chains to
     * the no-argument constructor.
     */
    RequestMethod(DefaultConstructorMarker marker) {
        this();
    }

    public abstract int getVolleyRequestMethod();
}
