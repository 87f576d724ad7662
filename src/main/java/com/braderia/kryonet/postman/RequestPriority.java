/*
 * Lists four request priorities from LOW to IMMEDIATE in declaration order, and each constant's
 * getVolleyPriority passes the constant itself, twice, to VolleyMapper.toVolleyPriority, so the
 * enum stores no priority number and the integer returned comes from that mapper.
 */
package com.braderia.kryonet.postman;

import i2.a0.d.DefaultConstructorMarker;

import app.network.client.volley.mapping.VolleyMapper;

public enum RequestPriority {

    LOW(null) {
        @Override
        public final int getVolleyPriority() {
            return VolleyMapper.toVolleyPriority(this, this);
        }
    },

    NORMAL(null) {
        @Override
        public final int getVolleyPriority() {
            return VolleyMapper.toVolleyPriority(this, this);
        }
    },

    HIGH(null) {
        @Override
        public final int getVolleyPriority() {
            return VolleyMapper.toVolleyPriority(this, this);
        }
    },

    IMMEDIATE(null) {
        @Override
        public final int getVolleyPriority() {
            return VolleyMapper.toVolleyPriority(this, this);
        }
    };

    RequestPriority() {
    }

    /**
     * Each constant passes null for this marker, which is never read, because this constructor
     * only delegates to the no-argument one.
     */
    RequestPriority(DefaultConstructorMarker marker) {
        this();
    }

    public abstract int getVolleyPriority();
}
