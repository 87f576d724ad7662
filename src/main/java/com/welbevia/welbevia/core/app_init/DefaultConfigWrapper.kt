/*
 * Provides one lazily created instance whose properties return fixed defaults; blockLevel is
 * looked up from RemoteConfigLocValues on every read.
 */
package com.welbevia.welbevia.core.app_init

import com.welbevia.welbevia.ucshared.common.RemoteConfigLocValues

class DefaultConfigWrapper private constructor() {
    val isEnabled: Boolean
        get() = true
    val timeoutMillis: Long
        get() = 8000L
    val blockLevel: RemoteConfigLocValues
        get() = RemoteConfigLocValues.getFromValue("block_level")
    val isCacheEnabled: Boolean
        get() = true
    val isLoggingEnabled: Boolean
        get() = true

    companion object {
        @Volatile
        private var cachedInstance: DefaultConfigWrapper? = null

        val instance: DefaultConfigWrapper
            get() = cachedInstance ?: synchronized(this) {
                cachedInstance ?: DefaultConfigWrapper().also {
                    cachedInstance = it
                }
            }
    }
}
