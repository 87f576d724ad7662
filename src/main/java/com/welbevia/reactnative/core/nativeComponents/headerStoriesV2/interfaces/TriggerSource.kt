/*
 * Origin of a playback change; only USER-triggered forward moves are tracked as scrolls.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces

enum class TriggerSource {
    USER,
    PROGRAMMATIC // auto-advance
}
