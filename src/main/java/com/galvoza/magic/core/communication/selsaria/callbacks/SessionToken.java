package com.galvoza.magic.core.communication.selsaria.callbacks;

/**
 * Holds the UAT generated for a SELSARIA session.
 */
public final class SessionToken {
    /**
     * Immutable holder: the token is set once at construction and never changes.
     */
    private final String token;

    public SessionToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }
}
