/*
 * Creates one instance of T from an argument, using double-checked locking on the holder.
 * initialize must run before getInstance, whose !! throws while instance is still null.
 */
package com.welbevia.welbevia.ucshared.base

open class SingletonHolder<T, A>(creator: ((A) -> T)) {

    @JvmField
    var creator: ((A) -> T)? = creator

    @Volatile
    @JvmField
    var instance: T? = null

    fun getInstance(): T {
        return instance!!
    }

    fun initialize(arg: A) {
        if (instance != null) {
            return
        }
        synchronized(this) {
            if (instance == null) {
                instance = creator!!(arg)
                // Drops the creator once it has been used, so whatever it captured can be freed.
                // Later initialize calls return early and never touch it.
                creator = null
            }
        }
    }
}
