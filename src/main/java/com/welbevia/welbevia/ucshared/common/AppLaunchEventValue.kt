/*
 * Launch kinds mapped to event strings; HOT_START maps to "resume", not a launch string.
 */
package com.welbevia.welbevia.ucshared.common

public enum class AppLaunchEventValue(public final val value: String) {
    COLD_START("launch-cold"),
    WARM_START("launch-warm"),
    HOT_START("resume");
}
