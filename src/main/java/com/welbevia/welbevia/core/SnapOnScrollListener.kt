/*
 * Declares two snap notification behaviors, on every scroll or only on idle.
 */
package com.welbevia.welbevia.core

class SnapOnScrollListener {
    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }
}
