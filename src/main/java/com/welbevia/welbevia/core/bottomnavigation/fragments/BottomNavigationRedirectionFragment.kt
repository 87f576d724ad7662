/*
 * Turns a bottom navigation tab into a redirect instead of showing content. The tab type passed to
 * newInstance is stored under the "data" argument and read lazily. onCreateView calls onTap to act
 * on that type and returns no view. A result arriving with request code 107 sends the host back.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.base.BottomNavigationBaseFragment
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

class BottomNavigationRedirectionFragment:BottomNavigationBaseFragment() {

    /**
     * Read once, on first access, so later changes to arguments are not seen.
     */
    private val dataLazy: Lazy<String?> = lazy {
        arguments?.getString("data")
    }

    private fun getData() = dataLazy.value

    override fun handleBackPress() = false

    override fun isLoginRequired(): Boolean  = false

    override fun onLoginStateChanged() {

    }

    override fun refreshContent() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null means the fragment has no view; its only job is the redirect done in
        // onTap.
        onTap()
        return null
    }

    /**
     * "uc_safe", unknown values and missing data all do nothing. "rn_bookings" opens the bookings
     * list route in a React Native screen with request code 108, passing an empty user id when
     * getUserId returns null.
     */
    fun onTap() {
        when (getData()) {
            // The safety tab needs no redirection here
            "uc_safe" -> {
            }
            "rn_bookings" -> {
                val activity = activity
                // The type check also rules out a detached fragment, since activity is null then.
                if (activity != null && activity is BottomNavigationBaseActivity) {
                    ReactNativeLauncher.startReactNativeActivity(
                        activity,
                        NavigationUtil.getBookingsListRNRoute(),
                        LoginUtilImpl.getUserId() ?: "",
                        LocationUtilImpl.cityKey,
                        LocationUtilImpl.countryId,
                        null,
                        108
                    )
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 107 is acted on, by sending a back press to the host; other results
        // are ignored.
        if (requestCode == 107) {
            activity?.onBackPressed()
        }
    }

    companion object {

        /**
         * Stores type under "data", the key that dataLazy reads.
         */
        fun newInstance(type: String): BottomNavigationRedirectionFragment {
            val args = Bundle().apply {
                putString("data",type)
            }
            val fragment = BottomNavigationRedirectionFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
