/*
 * Page trace stages, listed init, parse, transform, bind, each with its trace string.
 */
package com.welbevia.welbevia.ucshared.common

public enum class PageTraceInfo(public final val value: String) {
    INIT("PAGE_INIT"),
    PARSE("RESPONSE_PARSE"),
    TRANSFORM("RESPONSE_TRANSFORM"),
    BIND("PAGE_BIND");
}
