package com.welbevia.reactnative.utils

/**
 * Compares dotted version names part by part as numbers: negative when first is older, zero when
 * equal, positive when newer. A missing or non-numeric part counts as 0, so "2.1" equals "2.1.0".
 */
fun compareVersionNames(first: String, second: String): Int {
    val firstParts = first.split(".")
    val secondParts = second.split(".")
    for (i in 0 until maxOf(firstParts.size, secondParts.size)) {
        val a = firstParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        val b = secondParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        if (a != b) return a.compareTo(b)
    }
    return 0
}
