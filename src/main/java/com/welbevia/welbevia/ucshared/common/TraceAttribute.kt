/*
 * Trace attribute keys, each holding a string equal to its constant name.
 */
package com.welbevia.welbevia.ucshared.common

public enum class TraceAttribute(public final val value: String) {
    PAGE_NAME("PAGE_NAME"),
    URL("URL"),
    PAYLOAD_SIZE("PAYLOAD_SIZE");
}
