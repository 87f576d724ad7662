/*
 * Lists two animation repeat modes, REVERSE and RESTART, with no values.
 */
package com.welbevia.reactnative.core.lottieAnimation

enum class AnimationRepeatMode {
  REVERSE,
  RESTART
}
