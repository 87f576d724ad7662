/*
 * Maps media type strings to constants; fromType throws NoSuchElementException for null or
 * unmatched input.
 */
package com.welbevia.plugins.enums

enum class MediaType2(val type: String) {
    Image("image"),
    Video("video"),
    Doc("doc"),
    Audio("audio");


    companion object {
        fun fromType(findValue: String?): MediaType2 = MediaType2.values().first { it.type == findValue }
    }
}
