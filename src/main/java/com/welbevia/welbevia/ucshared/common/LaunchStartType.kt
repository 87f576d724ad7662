/*
 * Maps the three app launch kinds to the short strings used to label them.
 */
package com.welbevia.welbevia.ucshared.common

enum class LaunchStartType(val value: String) {
    COLD_START("launch-cold"),
    WARM_START("launch-warm"),
    HOT_START("resume")
}
