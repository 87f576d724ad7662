/*
 * Concrete React fragment created only through the getInstance factories. Each factory stores the
 * JS bundle version as the component name and puts launch options, and optionally a page name,
 * into arguments that CustomReactFragment reads in onCreate. It adds one retry when view creation
 * throws IllegalStateException. It also sends "REFRESH_PAGE" events either through the activity or
 * through EventsModule with this page's routeId.
 */
package com.welbevia.reactnative.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.Arguments
import com.welbevia.reactnative.helper.JSHelperCompanion
import com.welbevia.reactnative.modules.impl.EventsModule
import com.welbevia.reactnative.utils.ReactLogger
import com.welbevia.reactnative.utils.sendReactNativeUpdateEvent

class UCReactFragment : CustomReactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On IllegalStateException it logs, runs onDestroy (unload event and host destroy) and
        // tries the parent once more; a second failure propagates.
        return try {
            super.onCreateView(inflater, container, savedInstanceState)
        } catch (e: IllegalStateException) {
            ReactLogger.log(TAG_REACT_FRAGMENT, "FATAL $e")
            onDestroy()
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    fun onTap() {
        // Sends the event through the activity extension, unlike refreshPage, which targets this
        // fragment's routeId.
        activity?.sendReactNativeUpdateEvent("REFRESH_PAGE")
    }

    override fun refreshPage() {
        // isAdded skips fragments not attached to an activity; a missing routeId is sent as an
        // empty string.
        if (isAdded) {
            routeDetails.let {
                EventsModule.getInstance().sendEvent("REFRESH_PAGE", Arguments.createMap()
                        .apply {
                            putString("routeId", it.routeId)
                        })
            }
        }
    }

    companion object {

        /**
         * These keys must hold the same strings as the parent's private constants, because the
         * parent reads the arguments with its own keys.
         */
        private const val ARG_COMPONENT_NAME = "arg_component_name"
        const val ARG_LAUNCH_OPTIONS = "arg_launch_options"
        const val PAGE_NAME = "page_name"
        const val TAG_REACT_FRAGMENT = "UcReactFragment"

        /**
         * create a fragment with the given launch options
         */
        @JvmStatic
        fun getInstance(launchOptions: Bundle): UCReactFragment {
            val fragment = UCReactFragment()
            val bundle = Bundle()
            // The bundle version serves as the component name the delegate loads.
            bundle.putString(ARG_COMPONENT_NAME, JSHelperCompanion.instance.bundleVersion)
            bundle.putBundle(ARG_LAUNCH_OPTIONS, launchOptions)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * create a fragment that opens the given JS route
         */
        @JvmStatic
        fun getInstance(route: String, initData: Bundle? = null, pageName: String? = null): UCReactFragment {
            val fragment = UCReactFragment()
            val bundle = Bundle()
            bundle.putString(ARG_COMPONENT_NAME, JSHelperCompanion.instance.bundleVersion)
            bundle.putBundle(ARG_LAUNCH_OPTIONS, ReactNativeLauncher.createLaunchOptions(route, initData))
            // A null pageName is stored as null, so the fragment identifier ends in "unknown".
            bundle.putString(PAGE_NAME, pageName)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * create a fragment that opens the given JS route with user details
         */
        @Deprecated(message = "No need to pass extra arguments(userId, cityKey, countryKey)")
        @JvmStatic
        fun getInstance(route: String, userId: String, cityKey: String, countryKey: String, initData: Bundle?): UCReactFragment {
            val fragment = UCReactFragment()
            val bundle = Bundle()
            bundle.putString(ARG_COMPONENT_NAME, JSHelperCompanion.instance.bundleVersion)
            // No PAGE_NAME is written here, so pageName stays null after onCreate.
            bundle.putBundle(ARG_LAUNCH_OPTIONS, ReactNativeLauncher.createLaunchOptionsWithUser(route, userId, cityKey, countryKey, initData))
            fragment.arguments = bundle
            return fragment
        }
    }
}
