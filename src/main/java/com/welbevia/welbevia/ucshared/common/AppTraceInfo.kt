/*
 * Trace names for the three app start kinds and the React bundle fetch, each valued by its
 * constant name.
 */
package com.welbevia.welbevia.ucshared.common

public enum class AppTraceInfo(public final val value: String) {
    COLD_START("COLD_START"),
    WARM_START("WARM_START"),
    HOT_START("HOT_START"),
    REACT_BUNDLE_FETCH("REACT_BUNDLE_FETCH");
}
