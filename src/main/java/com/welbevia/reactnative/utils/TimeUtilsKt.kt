/*
 * Divides by 1000 and truncates toward zero: 2999 gives 2.
 */
package com.welbevia.reactnative.utils

fun Long.toSeconds() = (this / 1000).toInt()
