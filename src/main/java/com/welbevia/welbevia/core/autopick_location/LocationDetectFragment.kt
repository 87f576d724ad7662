/*
 * Shows a full-screen "detecting location" view, checks both location permissions, and starts
 * AutoPickUtil when both are granted. AutoPickUtil's results come back through ResultReceiver2 and
 * are passed straight to the LocationDetectCallback given in the constructor. Back presses are
 * swallowed while the fragment is active, so the screen can only end through that callback.
 */
package com.welbevia.welbevia.core.autopick_location

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.welbevia.reactnative.utils.StatusBarUtils
import com.welbevia.welbevia.core.databinding.LocationDetectionBinding
import com.welbevia.welbevia.ucshared.base.PermissionFragment
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import plugin.UcLoggerPlugin

class LocationDetectFragment(private val callback: LocationDetectCallback) : PermissionFragment(),
    AutoPickUtil.ResultReceiver2 {
    private var binding: LocationDetectionBinding? = null

    /**
     * Lazy, so requireActivity runs only when detection starts from onViewCreated, after the
     * fragment is attached.
     */
    private val autoPickUtil by lazy {
        AutoPickUtil(requireActivity() as AppCompatActivity, this@LocationDetectFragment)
    }

    private val TAG = "LocationDetectFragment"

    private fun showLocationDetails() {
        binding?.let { binding ->
            val fullTitle = LocationUtilImpl.formattedAddress
            val ucAddress = LocationUtilImpl.ucAddress
            // A ucAddress name wins. Otherwise the text before the first comma is used, so
            // "Marina, Dubai" gives "Marina", and text with no comma is used whole.
            val title = if (ucAddress != null) {
                ucAddress.name
            } else {
                val index = fullTitle.indexOf(",")
                if (index != -1) {
                    fullTitle.substring(0, index)
                } else {
                    fullTitle
                }
            }
            binding.fetchedBinding.titleText.text = title
            binding.fetchedBinding.addressText.text = fullTitle
            // Swaps the fetching layout for the fetched layout before playing the result
            // animation.
            binding.fetchingBinding.rootLayout.visibility = View.GONE
            binding.fetchedBinding.rootLayout.visibility = View.VISIBLE
            binding.fetchedBinding.locationAnimation.visibility = View.VISIBLE
            binding.fetchedBinding.contentLayout.visibility = View.VISIBLE
            binding.fetchedBinding.locationAnimation.playAnimation()
        }
    }

    /**
     * Does nothing when the view is gone, because binding is null outside the view lifecycle.
     */
    private fun showLoadingAnimation() {
        binding?.let { binding ->
            binding.fetchingBinding.rootLayout.visibility = View.VISIBLE
            binding.fetchingBinding.fetchingLocationAnimation.visibility = View.VISIBLE
            binding.fetchingBinding.fetchingLocationAnimation.playAnimation()
        }
    }

    private fun checkPermissionsAndDetect() {
        // Both coarse and fine permissions are required. No permission request is made here; if
        // either is missing, failure is reported at once.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            //Start Processing
            try {
                autoPickUtil.requestForegroundLocation()
            } catch (e: Exception) {
                UcSharedLogger.reportException(e)
                callback.onLocationFailed()
            }

        } else {
            //Permission Issue
            callback.onLocationFailed()
        }
    }

    override fun onLocationResolved() {
        callback.onLocationResolved()
    }

    override fun onLocationFailed() {
        callback.onLocationFailed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An enabled callback with an empty body consumes back presses. It is tied to this
        // fragment's lifecycle, so it stops applying once the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this@LocationDetectFragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = LocationDetectionBinding.inflate(inflater, container, false)
        // Safe to unwrap because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding releases the views; the show methods then become no-ops through
        // binding?.let.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.restoreStatusBar(view, activity?.window, loggerPlugin = UcLoggerPlugin, tag = TAG)

        showLoadingAnimation()

        // The loading animation is shown before detection starts, so it is visible even if failure
        // is reported immediately.
        checkPermissionsAndDetect()
    }
}
