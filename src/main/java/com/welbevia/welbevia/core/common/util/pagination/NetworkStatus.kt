/*
 * The three phases of a network load that NetworkState wraps.
 */
package com.welbevia.welbevia.core.common.util.pagination

enum class NetworkStatus {
    RUNNING,
    SUCCESS,
    FAILED
}
