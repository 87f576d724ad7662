/*
 * Holds one process-wide session id, null until something assigns it.
 */
package com.welbevia.reactnative

object SessionState {
  var sessionId: String? = null
}
