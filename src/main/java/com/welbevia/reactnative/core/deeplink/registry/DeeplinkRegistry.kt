/*
 * Stores values by key in insertion order; re-registering a key overwrites its value.
 */
package com.welbevia.reactnative.core.deeplink.registry

class DeeplinkRegistry<K, V> {
    val entries: LinkedHashMap<K, V> = LinkedHashMap()

    fun get(key: K): V? = entries.get(key)

    fun register(key: K, value: V) {
        entries[key] = value
    }
}
