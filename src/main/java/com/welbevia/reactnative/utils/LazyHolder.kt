/*
 * Holds one value built once from an argument. initialize checks the volatile field and then
 * checks again under a lock, so concurrent callers run the creator at most once. After that the
 * creator reference is dropped. Every getter reads the stored value and throws if initialize has
 * not yet succeeded.
 */
package com.welbevia.reactnative.utils

open class LazyHolder<out T, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var cachedValue: T? = null

    fun  getValue(): T {
        return cachedValue!!
    }

    // The forms the callers use; each reads the stored value, getInstance(arg) stores it first.
    fun getInstance(): T = getValue()

    fun getInstance(arg: A): T {
        initialize(arg)
        return getValue()
    }

    fun get(): T = getValue()

    val instance: T
        @JvmName("instance") get() = getValue()

    val value: T
        @JvmName("value") get() = getValue()

    fun initialize(arg: A) {
        val cachedValue2 = cachedValue
        if (cachedValue2 != null) {
            return
        }
        synchronized(this) {
            if (cachedValue == null) {
                cachedValue = creator!!.invoke(arg)
                creator = null
            }

        }
    }
}
