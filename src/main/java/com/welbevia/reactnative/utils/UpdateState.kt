package com.welbevia.reactnative.utils

/**
 * Because the class is sealed, a when over it needs only Message2 and ForceUpdate.
 */
sealed class UpdateState {
  class Message2(val msg: String) : UpdateState()
  class ForceUpdate(val isForceUpdate: Boolean) : UpdateState()
}
