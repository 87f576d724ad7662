package com.welbevia.welbevia.ucshared

/** Thin abstraction over the platform connectivity check. */
internal interface NetworkChecker {
    /**
     * Returns true when some network is connected. The interface is internal, so only this module
     * implements it.
     */
    fun isConnected(): Boolean
}
