/*
 * Per-version record of update attempts and whether one has succeeded.
 */
package com.welbevia.welbevia.core.appUpgrade

data class RemoteVersionData (var numberOfTries: Int, var success: Boolean)
