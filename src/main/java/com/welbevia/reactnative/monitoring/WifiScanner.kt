package com.welbevia.reactnative.monitoring

import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.utils.LazyHolder

/**
 * One per process, made when UcReactApplication sets up its components.
 */
class WifiScanner private constructor(val application: UcReactApplication) {

    companion object : LazyHolder<WifiScanner, UcReactApplication>(::WifiScanner)
}
