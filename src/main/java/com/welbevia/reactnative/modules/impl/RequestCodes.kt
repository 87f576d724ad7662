package com.welbevia.reactnative.modules.impl

/**
 * The list of request codes 101 to 107.
 */
val codes = arrayListOf(
    101,
    102,
    103,
    104,
    105,
    106,
    107
)
