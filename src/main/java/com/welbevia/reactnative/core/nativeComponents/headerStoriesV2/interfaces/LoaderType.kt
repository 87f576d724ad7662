package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces

/**
 * The presenter maps LoadingState to SHIMMER and BufferingState to DOT.
 */
enum class LoaderType {
    SHIMMER, // initial load
    DOT // buffering
}
