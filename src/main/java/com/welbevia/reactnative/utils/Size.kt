/*
 * Width and height pair, both defaulting to zero.
 */
package com.welbevia.reactnative.utils

data class Size(val width: Int = 0, val height: Int = 0)
