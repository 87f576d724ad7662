/*
 * Connection categories, each carrying an integer code in its value field.
 */
package com.welbevia.utilities

public enum class ConnectionType(public final val value: kotlin.Int) {
    NONE(0),
    WIFI(100),
    GG(2),
    GGG(3),
    GGGG(4),
    UNKNOWN(-1);
}
