/*
 * Wraps AddressFetcher so an address lookup for a coordinate is reported to an AddressListener. It
 * ties itself to a lifecycle owner; on ON_DESTROY it clears context, owner and receiver. Results
 * that arrive after that reach no listener, because the receiver call is null-safe.
 */
package com.welbevia.welbevia.compass

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class AddressDetailsApiManager(
    var context: Context?,
    var owner: LifecycleOwner?,
    var receiver: AddressListener?,
) {
    init {
        owner?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destroyedListener() {
                context = null
                owner = null
                receiver = null
            }
        })
    }

    fun fetchAddress(latitude: Double, longitude: Double) {
        // Context is passed as it stands and may already be null if the owner was destroyed.
        AddressFetcher.fetchAddress(context,
            latitude,
            longitude,
            LocationAddressReceiver()
        )
    }

    interface AddressListener {
        fun onAddressFetched(addressDetails: AddressFetcher.AddressDetails)

        fun onAddressFailed()
    }

    @SuppressLint("ParcelCreator")
    inner class LocationAddressReceiver : AddressFetcher.AddressResultReceiver() {

        override fun result(i: Int, addressDetails: AddressFetcher.AddressDetails?) {
            // Result code 0 with non-null details counts as success; any other code or missing
            // details reports failure.
            if (i == 0 && addressDetails != null) {
                receiver?.onAddressFetched(addressDetails)
            } else receiver?.onAddressFailed()
        }
    }
}
