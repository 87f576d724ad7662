/*
 * File and integer helpers: a check for an existing directory, and clamping, where 12.clamp(0, 10)
 * gives 10.
 */
package com.welbevia.reactnative.utils

import java.io.File

fun File.isExistingDirectory(): Boolean = this.exists() && this.isDirectory

fun Int.clamp(min: Int, max: Int): Int {
    var result = this
    if (result < min) {
        result = min
    } else if (result > max) {
            result = max
        }
    return result
}
