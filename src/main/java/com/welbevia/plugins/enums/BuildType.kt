/*
 * Build types each carrying a lowercase string value; the companion object is empty.
 */
package com.welbevia.plugins.enums

enum class BuildType(val value: String) {
    DEBUG("debug"),
    RELEASE("release");

    companion object
}
