/*
 * Passes a single string value to the implementer through accept.
 */
package com.welbevia.analytics.models;

public interface StringCallback {
    public void accept(String value);
}
