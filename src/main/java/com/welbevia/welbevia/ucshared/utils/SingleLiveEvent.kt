package com.welbevia.welbevia.ucshared.utils

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 *
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue().
 *
 */
class SingleLiveEvent<T> : MutableLiveData<T?>() {
    /**
     * True from a setValue until the first observer dispatch claims it.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // Every wrapped observer sees the change, but compareAndSet lets only the first one pass
        // it on.
        if (hasActiveObservers()) {

            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T?> { o ->
            dispatchIfPending(
                this,
                observer,
                o
            )
        })
    }

    /**
     * postValue reaches the observers through setValue, so posted values also mark the event
     * pending.
     */
    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"

        private fun <T> dispatchIfPending(
            event: SingleLiveEvent<T>,
            observer: Observer<in T?>,
            t: T?
        ) =
            if (event.pending.compareAndSet(true, false)) observer.onChanged(t) else Unit
    }
}
