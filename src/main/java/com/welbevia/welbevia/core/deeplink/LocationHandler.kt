/*
 * Deeplink step that asks for a location before a link continues. It applies only when no city
 * coordinates are saved and opens location onboarding from the current activity. The completion
 * hooks then report success or an error through the processor callback stored by process.
 */
package com.welbevia.welbevia.core.deeplink

import android.app.Activity
import android.os.Bundle
import com.welbevia.reactnative.core.deeplink.DeeplinkBaseHandler
import com.welbevia.reactnative.core.deeplink.DeeplinkCompletionListener
import com.welbevia.reactnative.core.deeplink.ValidationType
import com.welbevia.reactnative.core.deeplink.processor.ProcessorCallback
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl

class LocationHandler : DeeplinkBaseHandler(), DeeplinkCompletionListener {

    private var callback: ProcessorCallback? = null

    override fun onStart() {
        callback?.onError(Exception("Location activity failed to respond correctly"))
    }

    override fun getValidationType(): ValidationType = ValidationType.LOCATION

    override fun validate(bundle: Bundle?): Boolean {
        return !LocationUtilImpl.isCityLatLngSet()
    }

    override fun process(bundle: Bundle?, callback: ProcessorCallback) {
        try {
            this.callback = callback
            // A context that is not an Activity throws here and is sent to onError by the catch.
            val currentActivity = getContext() as Activity
            NavigationUtil.startLocationOnboardingActivityForResult(currentActivity, true, 5002)
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

    override fun onComplete() {
        callback?.onSuccess()
    }
}
