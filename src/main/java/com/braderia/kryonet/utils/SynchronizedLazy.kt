package com.braderia.kryonet.utils

/**
 * The creator is kept only until the first successful initialize, then dropped.
 */
open class SynchronizedLazy<out T : Any, in A>(creator: (A) -> T) {
    private var initializer: ((A) -> T)? = creator

    @Volatile
    private var value: T? = null

    // Creates the value on the first call only; the creator is released afterwards.
    fun initialize(arg: A) {
        if (value != null) {
            return
        }
        synchronized(this) {
            // Re-checked under the lock so racing callers create the value once.
            if (value == null) {
                value = initializer!!.invoke(arg)
                initializer = null
            }
        }
    }

    fun getInstance(): T = value!!
}
