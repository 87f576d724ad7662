package com.welbevia.reactnative.core.lottieAnimation

/**
 * Exception thrown when parsing of the Lottie JSON file failed.
 */
class JSONParsingFailedException : Exception()
