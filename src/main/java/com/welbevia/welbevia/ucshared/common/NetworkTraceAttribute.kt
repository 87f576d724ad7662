/*
 * Attribute keys for performance traces; PAGE_NAME also forms part of page trace keys.
 */
package com.welbevia.welbevia.ucshared.common

enum class NetworkTraceAttribute(val value: String) {
    PAGE_NAME("PAGE_NAME"),
    URL("URL"),
    PAYLOAD_SIZE("PAYLOAD_SIZE")
}
