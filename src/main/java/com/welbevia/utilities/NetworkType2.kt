/*
 * Connection categories returned by getNetworkType, each carrying an integer value.
 */
package com.welbevia.utilities

enum class NetworkType2(val value: Int) {
    NONE(0),
    WIFI(100),
    GG(2),
    GGG(3),
    GGGG(4),
    UNKNOWN(-1)
}
