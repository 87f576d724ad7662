/*
 * Accumulates cookie-style key=value pairs, each followed by "; ", and toString trims only the
 * final space.
 */
package com.welbevia.welbevia.ucshared.common;

import androidx.annotation.Nullable;

public class CookieBuilder {

    public StringBuilder buffer;

    public CookieBuilder() {
        buffer = new StringBuilder();
    }

    public static CookieBuilder create() {
        return new CookieBuilder();
    }

    /**
     * No escaping is done, and a null value appends the text null: add("a","1").add("b",null)
     * gives "a=1; b=null;".
     */
    public CookieBuilder add(String key, @Nullable String value) {
        buffer.append(key).append("=").append(value).append("; ");

        return this;
    }

    @Override
    public String toString() {
        return buffer.toString().trim();
    }
}
