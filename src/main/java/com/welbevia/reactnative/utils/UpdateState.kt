package com.welbevia.reactnative.utils

/**
 * Because the class is sealed, a when over it needs only Message and ForceUpdate.
 */
sealed class UpdateState {
  class Message(val msg: String) : UpdateState()
  class ForceUpdate(val isForceUpdate: Boolean) : UpdateState()
}
