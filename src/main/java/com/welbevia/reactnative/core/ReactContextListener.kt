/*
 * Callback contract for React context lifecycle: onReset must be implemented, onContextCreated
 * defaults to nothing.
 */
package com.welbevia.reactnative.core

import com.facebook.react.bridge.ReactContext

interface ReactContextListener {
  fun onReset()
  fun onContextCreated(context: ReactContext) {}
}
