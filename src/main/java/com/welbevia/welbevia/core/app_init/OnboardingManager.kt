/*
 * Runs the app's first-launch flow from process-wide state kept in a companion object.
 * handleLoginFlow chooses between a login screen and home or location navigation. The login
 * callbacks then lead into finishOnboardingWithResult, which closes the calling activity with
 * RESULT_OK once a city location is stored. A deeplink that arrives while a flow is in progress is
 * parked in pendingDeeplink. It is launched later by whichever of finishOnboardingWithResult or
 * continueAfterOnboarding completes the flow.
 */
package com.welbevia.welbevia.core.app_init

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welbevia.analytics_client.ucanalytics.ChannelConfigMappings
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.login.UcLoginInfoProvider
import com.welbevia.welbevia.login.UcLoginRequests
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.common.UserDetailListener
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.UserDetail
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import java.lang.ref.WeakReference
import plugin.GrowthLoginPlugin

class OnboardingManager {

    companion object {

        /**
         * Deeplink held back while a flow is running; the next completion method launches it and
         * clears it.
         */
        private var pendingDeeplink: Uri? = null

        /**
         * Becomes true when onboarding completes; while true, needsOnboarding returns false and
         * fetchUserDetails skips finishing the activity.
         */
        private var isOnboardingStarted = false
        /**
         * True from the start of handleLoginFlow until a completion method resets it; while true,
         * a new deeplink is parked instead of starting another flow.
         */
        private var isOnboardingFinished = false

        private var isLocationPrompted = false

        @JvmStatic
        fun handleLoginFlow(
            activity: Activity,
            uri: Uri?,
        ) {
            // A flow is already running: keep the deeplink until it completes
            if (isOnboardingFinished() && uri != null) {
                pendingDeeplink = uri
                activity.finish()
                return
            }

            // The flow is marked as in progress before branching, so a deeplink sent to a later
            // call while the login or location screens are up takes the early return above.
            setOnboardingFinished(true)

            // Login is needed only when upfront login is set to any type other than DISABLED and
            // no user is logged in; otherwise the route depends only on whether a city location is
            // stored.
            val needsLogin =
                ConfigUtil.getInstance().upfrontLoginType != ConfigUtil.UpfrontLoginType.DISABLED &&
                        !LoginUtilImpl.isUserLoggedIn()

            if (needsLogin) {
                startLoginFlow(activity)
            } else {
                navigateToHomeOrLocation(activity)
            }
        }

        fun isOnboardingStarted() = isOnboardingStarted

        /**
         * Because && binds tighter than ||, this reads as (login needed or no city location) and
         * onboarding not yet completed; for example, a logged-in user with no saved city gets true
         * until setOnboardingStarted(true) runs.
         */
        @JvmStatic
        fun needsOnboarding(): Boolean =
            (
                    ConfigUtil.getInstance().upfrontLoginType != ConfigUtil.UpfrontLoginType.DISABLED &&
                            !LoginUtilImpl.isUserLoggedIn() ||
                            !LocationUtilImpl.isCityLatLngSet()) &&
                    !isOnboardingStarted()

        fun isOnboardingFinished() = isOnboardingFinished

        /**
         * Requests the profile after a successful login and copies any saved address into location
         * storage. It then finishes onboarding unless onboarding was already completed; if no city
         * location results, the fallback opens the login activity with the arguments false and
         * 1000.
         */
        private fun fetchUserDetails(activity: Activity) {
            UcLoginRequests.fetchUserDetailsSimple(object : UserDetailListener {
                override fun onUserDetailReceived(responseModel: UserDetail) {

                    applyUserDetail(responseModel)

                    if (!isOnboardingStarted()) {
                        finishOnboardingWithResult(activity) {
                            UcLoginInfoProvider.startLoginActivity(activity, false, 1000)
                        }
                    }
                }
            })
        }

        @JvmStatic
        fun continueAfterOnboarding(
            activity: Activity,
            action: () -> Unit,
        ) {
            // Marks completion: the started flag makes needsOnboarding false, and clearing the
            // finished flag lets the next handleLoginFlow call start a new flow instead of parking
            // its deeplink.
            setOnboardingStarted(true)
            setOnboardingFinished(false)

            val deeplink = pendingDeeplink

            // A parked deeplink replaces the caller's action instead of running alongside it, and
            // it is cleared after launch so it fires only once.
            if (deeplink == null) {
                action()
            } else {

                NavigationUtil.startDeeplinkActivity(activity, deeplink)
                pendingDeeplink = null
            }
        }

        @JvmStatic
        fun finishOnboardingWithResult(
            activity: Activity,
            action: () -> Unit,
        ) {
            isLocationPrompted = true
            // Runs on both branches, before the location check.
            ConfigUtil.getInstance().markSdkInitialized()
            // With a stored city the flow ends here, and the flags are reset as in
            // continueAfterOnboarding. Without one, the caller's fallback action runs and the
            // flags are left unchanged, so the flow still counts as running.
            if (LocationUtilImpl.isCityLatLngSet()) {
                setOnboardingStarted(true)
                setOnboardingFinished(false)

                val deeplink = pendingDeeplink

                if (deeplink == null) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    // Both branches set RESULT_OK and finish; the only difference is that the
                    // parked deeplink is launched first.
                    NavigationUtil.startDeeplinkActivity(activity, deeplink)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    pendingDeeplink = null
                }
            } else {
                action()
            }
        }

        private fun applyUserDetail(userDetail: UserDetail) {

            // Without address details nothing is stored, and neither the opt-in nor the flush
            // below happens.
            if (userDetail.userDetailModel?.addressDetails == null) return
            val addrDetails = userDetail.userDetailModel?.addressDetails
            // longLat is read as [longitude, latitude], so index 1 is latitude and index 0 is
            // longitude; for example, [77.6, 12.9] gives latitude 12.9 and longitude 77.6. A
            // missing list falls back to 0.0 for both.
            val latitude = addrDetails?.longLat?.get(1) ?: 0.0
            val longitude = addrDetails?.longLat?.get(0) ?: 0.0

            // When this is null, countryId is left untouched in the block below.
            val cityData =
                LocationCodeUtilImpl.getCitiesDataFromLatLng(latitude, longitude)

            LocationUtilFacade.setLocationData {
                this.lat = latitude.toFloat()
                this.long = longitude.toFloat()
                this.placeId = addrDetails?.googlePlaceId
                this.locationKey = ""
                this.localityName = addrDetails?.locality
                this.postalCode = addrDetails?.pinCode
                this.isAutoLocationDetected = addrDetails?.isAutoDetected
                this.stateName = ""
                this.stateCode = ""
                this.localityAccuracy = addrDetails?.accuracy ?: 0.0f
                this.address = addrDetails?.locality
                this.cityName = addrDetails?.city
                this.cityKey = addrDetails?.cityKey
                if (cityData != null) {
                    this.countryId = cityData.countryId
                }
                this.formattedAddress = addrDetails?.locality
            }

            // These side effects run only after the location data has been stored.
            UcLoginInfoProvider.setOptInState(true)
            ChannelConfigMappings.flushUCServerChannel()

            CodeUtil.saveAddressData(addrDetails)
        }

        @JvmStatic
        fun setOnboardingStarted(value: Boolean) {
            isOnboardingStarted = value
        }

        fun setOnboardingFinished(value: Boolean) {
            isOnboardingFinished = value
        }

        fun navigateToHomeOrLocation(activity: Activity) {
            // Uses the same request code, 1006, that startLoginFlow passes.
            if (LocationUtilImpl.isCityLatLngSet()) {
                NavigationUtil.startBottomNavigationActivity(
                    activity,
                    true,
                    true,
                    BottomNavigationTab.HOME.ordinal,
                )
            } else {
                NavigationUtil.startLocationOnboardingActivityForResult(
                    activity,
                    true,
                    1006,
                )
            }
        }

        /**
         * The activity must be a FragmentActivity because it is cast here; any other Activity type
         * throws ClassCastException. The login flow gets only a weak reference, so both callbacks
         * do nothing if the activity has been collected.
         */
        fun startLoginFlow(activity: Activity) {
            val configurations =
                LoginHelperModel(
                    null,
                    true,
                    true,
                    true,
                    false,
                    true,
                )
            NavigationUtil.startLoginV2(
                WeakReference(activity as FragmentActivity),
                "onboarding",
                object : LoginCompletionCallback {
                    // Skipping login still finishes onboarding when a city is stored; otherwise
                    // the fallback opens the login activity with the plugin's timeout instead of
                    // the 1000 used after a successful login.
                    override fun onLoginSkipped(
                        activityRef: WeakReference<FragmentActivity>,
                        pageSource: String,
                    ) {
                        activityRef.get()?.let {
                            finishOnboardingWithResult(it) {
                                UcLoginInfoProvider.startLoginActivity(it, false, GrowthLoginPlugin.getTimeout())
                            }
                        }
                    }

                    override fun onLoginSuccess(
                        activityRef: WeakReference<FragmentActivity>,
                        pageSource: String,
                        userDetail: Bundle?,
                    ) {
                        activityRef.get()?.let {
                            // Login status is recorded before the profile request, so
                            // isUserLoggedIn already returns true while that request is pending.
                            LoginUtilImpl.setUserLoggedInStatus(true)
                            fetchUserDetails(it)
                        }
                    }
                },
                1006,
                pageType = PresentationStyle.FullPage,
                loginHelperModel = configurations,
            )
        }
    }
}
