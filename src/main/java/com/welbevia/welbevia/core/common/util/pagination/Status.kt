/*
 * Three-state outcome of a pagination load: in progress, succeeded or failed.
 */
package com.welbevia.welbevia.core.common.util.pagination

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
