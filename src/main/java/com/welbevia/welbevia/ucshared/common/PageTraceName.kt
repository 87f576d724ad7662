/*
 * Page trace stages; the tracker names its traces by the constant name, not by this value.
 */
package com.welbevia.welbevia.ucshared.common

enum class PageTraceName(val value: String) {
    INIT("PAGE_INIT"),
    PARSE("RESPONSE_PARSE"),
    TRANSFORM("RESPONSE_TRANSFORM"),
    BIND("PAGE_BIND")
}
