/*
 * Callback interface with one hook for signalling that a view has loaded.
 */
package com.welbevia.welbevia.core.bottomnavigation.orion

interface OnViewLoadListener {
    fun onViewLoad()
}
