/*
 * Callback invoked when a list finishes laying out.
 */
package com.welbevia.welbevia

interface ListScrollListener {
    fun onCompleted()
}
