/*
 * Maps source strings to constants; fromSource throws NoSuchElementException for null or unmatched
 * input.
 */
package com.welbevia.plugins.enums

enum class CaptureSource(val source: String) {
    Capture("capture"),
    Device("device");

    companion object {
        fun fromSource(findValue: String?): CaptureSource = CaptureSource.values().first { it.source == findValue }
    }
}
