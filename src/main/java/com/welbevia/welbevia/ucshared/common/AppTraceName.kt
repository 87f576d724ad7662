/*
 * Names the app-level performance traces; each value equals its constant's name.
 */
package com.welbevia.welbevia.ucshared.common

enum class AppTraceName(val value: String) {
    COLD_START("COLD_START"),
    WARM_START("WARM_START"),
    HOT_START("HOT_START"),
    REACT_BUNDLE_FETCH("REACT_BUNDLE_FETCH")
}
