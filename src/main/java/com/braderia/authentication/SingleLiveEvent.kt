package com.braderia.authentication

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue().
 *
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Each setValue sets this flag and the first observer to consume it clears it. A stored value
     * redelivered on re-observe, such as after rotation, is therefore skipped.
     */
    private val pending = AtomicBoolean(false)

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // When several observers are registered, only the one that runs first receives each value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Only forward a value once per setValue() call
        super.observe(owner, Observer { obj ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(obj)
            }
        })
    }



    @MainThread
    override fun setValue(t: T?) {
        // The flag must be set before super.setValue dispatches. postValue also arrives here on
        // the main thread.
        pending.set(true)
        super.setValue(t)
    }
}
