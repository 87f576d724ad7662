/*
 * Lets the location detect screen report whether automatic detection resolved or failed.
 */
package com.welbevia.welbevia.core.autopick_location

interface LocationDetectCallback {

    fun onLocationResolved()

    fun onLocationFailed()

}
