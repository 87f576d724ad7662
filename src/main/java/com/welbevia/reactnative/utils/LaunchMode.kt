/*
 * Pairs each launch mode with an integer code: NORMAL 0, NEW_TASK 1.
 */
package com.welbevia.reactnative.utils

enum class LaunchMode(val launchMode: Int) {
  NORMAL(0),
  NEW_TASK(1);
}
