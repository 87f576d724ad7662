/*
 * Signals that an operation has finished, with no result value.
 */
package com.welbevia.reactnative.utils

interface VoidCallback{
    fun onDone()
}
