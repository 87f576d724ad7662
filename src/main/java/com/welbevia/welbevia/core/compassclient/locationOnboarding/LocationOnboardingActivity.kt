/*
 * Lets a user set their location during onboarding, either by auto-detecting it through
 * LocationPermissionManager or by picking it on a locality search screen. Each path writes its
 * values into LocationUtilImpl through setLocationData, then hands off to
 * OnboardingManager.continueAfterOnboarding, whose block sets RESULT_OK and finishes. Auto-detect
 * reports back through callbacks. Permission and fetch events come first, then
 * onCityLocationReceived stores the city and toggles the override on appInitApiManager.
 * Separately, onCreate observes that manager's config, and a true value makes
 * onLocationEnabledChanged request an address that arrives in onAddressFetched. Failures on any
 * path open the locality search under request code 103, which onActivityResult handles.
 */
package com.welbevia.welbevia.core.compassclient.locationOnboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.airbnb.lottie.LottieAnimationView
import com.welbevia.analytics_client.ucanalytics.AnalyticsContext
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.ChannelConfigMappings
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.compass.AddressDetailsApiManager
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.compass.LocationPermissionManager
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.app_init.AppInitApiManager
import com.welbevia.welbevia.core.app_init.DefaultConfigWrapper
import com.welbevia.welbevia.core.app_init.OnboardingManager
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.compassclient.locationOnboarding.repository.LocationOnboardingSource
import com.welbevia.welbevia.core.compassclient.locationOnboarding.repository.LocationOnboardingSourceImpl
import com.welbevia.welbevia.core.compassclient.locationOnboarding.repository.UserDetailsListener
import com.welbevia.welbevia.ucshared.location.LocationScreenResult
import com.welbevia.welbevia.login.UcLoginUtils
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.bottom_sheet.language_select.LanguageChangeListener
import com.welbevia.welbevia.ucshared.bottom_sheet.language_select.LanguageSelectBottomSheet
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.extras.CitiesData
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.UserDetail
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.UcProgressDialog
import com.welbevia.welbevia.widgetstore.UcRelativeLayout
import com.welbevia.utilities.NetworkUtils
import com.welbevia.utilities.Utils

/**
 * The activity itself is the listener for user-detail loading, location permission and fetch
 * events, language changes and address lookups, so every async result comes back through its
 * overrides below.
 */
class LocationOnboardingActivity :
    UcBaseActivity(),
    UserDetailsListener,
    LocationPermissionManager.LocationResultReceiver,
    LanguageChangeListener,
    AddressDetailsApiManager.AddressListener {

    /**
     * Assigned only in the logged-in KEY_DATA branch of onCreate; reading it on any other path
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var locationOnboardingSource: LocationOnboardingSource
    /**
     * Stays null until the first auto-detect tap, so activity and permission results forwarded
     * through ?. are dropped before that; each later tap replaces it with a fresh manager.
     */
    private var locationPermissionManager: LocationPermissionManager? = null
    /**
     * Set when detection starts and read in onCityLocationReceived; with a start at 10_000 ms and
     * a callback at 13_700 ms, the integer division there yields 3 seconds.
     */
    private var startTimeMillis = 0L
    /**
     * Created in onCreate only when still null; onCreate observes its config and
     * onCityLocationReceived toggles its override.
     */
    private var appInitApiManager: AppInitApiManager? = null

    /**
     * Routes the on-screen back button through onBackPressed so the logged-in guard there applies
     * to both back paths.
     */
    fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    /**
     * Detection is started only with a connection; otherwise a toast is shown and nothing else
     * happens.
     */
    fun onAutoDetectClicked(view: View) {
        if (!NetworkUtils.isAnyNetworkConnected(this)) {
            Utils.uiHelper.showNonEmptyToast(this, getString(StringResources.kindly_check_your_internet))
        } else {
            startLocationDetection()
        }
    }

    /**
     * The click is tracked only when the search screen is actually opened, not when the offline
     * toast is shown.
     */
    fun onSelectCityClicked(view: View) {
        if (!NetworkUtils.isAnyNetworkConnected(this)) {
            Utils.uiHelper.showNonEmptyToast(this, getString(StringResources.kindly_check_your_internet))
        } else {
            openLocalitySearch()
            AnalyticsHandler.track(
                AnalyticsTrigger.LocationOnboardingLocalitySearchClickedButton
            )
        }
    }

    fun onLanguageSelectClicked(view: View) {
        showLanguageSelector()
    }

    override fun onLocationSettingsRequired() {}

    /**
     * Hides the main UI and the back button while the fetching animation plays, so the user cannot
     * start another action mid-fetch.
     */
    override fun onLocationFetchStarted() {
        findViewById<LinearLayout>(ViewIds.onboardingAnimationContainer).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds.location_onboarding_ui_container).visibility =
            View.GONE
        findViewById<IconTextView>(ViewIds.location_onboarding_back_button).visibility = View.GONE
        findViewById<LottieAnimationView>(ViewIds.fetchingLocationAnimation).playAnimation()
    }

    /**
     * Keeps the city, country, coordinates and accuracy already stored in LocationUtilImpl and
     * overwrites only the place fields. The neighborhood value fills address, localityAddress and
     * formattedAddress alike. Afterwards the fetched locality and neighborhood are shown over a
     * second animation.
     */
    override fun onAddressFetched(addressDetails: AddressFetcher.AddressDetails) {
        LocationUtilImpl.setLocationData {
            this.cityKey = LocationUtilImpl.cityKey
            this.cityName = LocationUtilImpl.cityName
            this.countryId = LocationUtilImpl.countryId
            this.lat = LocationUtilImpl.lat
            this.long = LocationUtilImpl.long
            this.isAutoLocationDetected = true
            this.localityAccuracy = LocationUtilImpl.localityAccuracy
            this.placeId = addressDetails.placeId
            this.localityName = addressDetails.locality
            this.locationKey = addressDetails.locationKey
            this.postalCode = addressDetails.postalCode
            this.address = addressDetails.neighborhood
            this.localityAddress = addressDetails.neighborhood
            this.formattedAddress = addressDetails.neighborhood
        }
        // Clears the shared reverse-geocode flag that onAddressFailed also clears, so both the
        // success and the failure path leave it false.
        LocationCodeUtilImpl.isReverseGeocodeInProgress = false
        PrefsUtil.putBoolean("show_address_fetch_animation", false)
        findViewById<TextView>(ViewIds.addressFetchedTitleText).text = addressDetails.locality
        findViewById<TextView>(
            ViewIds.addressFetchedAddressText
        ).text = addressDetails.neighborhood
        findViewById<LinearLayout>(ViewIds.addressFetchedAnimationContainer).visibility =
            View.VISIBLE
        findViewById<TextView>(ViewIds.addressFetchefLocationForServiceText).visibility =
            View.VISIBLE
        findViewById<LinearLayout>(ViewIds.location_onboarding_ui_container).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.onboardingAnimationContainer).visibility = View.GONE
        findViewById<IconTextView>(ViewIds.location_onboarding_back_button).visibility = View.GONE
        findViewById<LottieAnimationView>(ViewIds.addressFetchedLocationAnimation).playAnimation()
        // Finishing is posted 2500 ms later on the main looper, so the fetched-address animation
        // can play before continueAfterOnboarding runs.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                finishAfterAnimation()
            },
            2500L
        )
    }

    /**
     * Public entry used by the delayed post above; the continuation block sets RESULT_OK on the
     * activity and finishes it.
     */
    fun finishAfterAnimation() {
        OnboardingManager.continueAfterOnboarding(activity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    /**
     * Only a true value starts an address fetch. The coordinates are read back from
     * LocationUtilImpl as Floats and widened to Double. This activity is passed for all three
     * constructor arguments.
     */
    private fun onLocationEnabledChanged(enabled: Boolean) {
        if (enabled) {
            AddressDetailsApiManager(this, this, this).fetchAddress(
                LocationUtilImpl.lat.toDouble(),
                LocationUtilImpl.long.toDouble()
            )
        }
    }

    /**
     * A new manager replaces any earlier one on every tap. The location priority is derived from
     * the remote-config blockLevel. The start time is taken after the fetch request is issued, so
     * the reported duration excludes that call.
     */
    private fun startLocationDetection() {
        locationPermissionManager = LocationPermissionManager(this, this)
        val config = DefaultConfigWrapper.instance.blockLevel
        locationPermissionManager?.fetchLocationInForeground(
            true,
            LocationPermissionManager.LocationPriority.fromRemoteConfig(config)
        )
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * The country comes from the stored countryId, or from the SIM card when that lookup fails;
     * the !! throws NullPointerException if both are null. A null language list shows no sheet.
     */
    private fun showLanguageSelector() {
        val countryData = (
            AppUtil.findCountryData(LocationUtilImpl.countryId) ?: UcLoginUtils.getCountryBySIMCard(
                UcSharedApplication.appContext
            )
            )!!
        val countryLanguageData = UcLoginUtils.getLanguagesFromCountry(countryData.countryId)
        countryLanguageData?.apply {
            LanguageSelectBottomSheet.getInstance(this).apply {
                this.attachListener(this@LocationOnboardingActivity)
                this.isCancelable = true
                this.show(supportFragmentManager, LanguageSelectBottomSheet.Companion.TAG)
            }
        }
    }

    /**
     * Resets the address-animation preference and hides the language picker by default. The picker
     * is shown only when the country has more than one supported language. With two languages it
     * appears with the current language's text, while with one it stays hidden. The click handlers
     * are then wired to the public onXxxClicked methods.
     */
    private fun setupViews() {
        PrefsUtil.putBoolean("show_address_fetch_animation", false)
        findViewById<LinearLayout>(ViewIds.language_select).visibility = View.GONE
        val countryData = (
            AppUtil.findCountryData(LocationUtilImpl.countryId) ?: UcLoginUtils.getCountryBySIMCard(
                UcSharedApplication.appContext
            )
            )!!
        val countryLanguageData = UcLoginUtils.getLanguagesFromCountry(countryData.countryId)
        // A null language list or a null supportedLanguagesData both leave the picker hidden.
        if (countryLanguageData?.supportedLanguagesData != null) {
            val languageData = countryLanguageData.supportedLanguagesData!!
            if (languageData.size > 1) {
                findViewById<LinearLayout>(ViewIds.language_select).visibility = View.VISIBLE
                val currentLanguage = UcLoginUtils.getCurrentLanguage(languageData)
                CodeUtil.setOrHideText(
                    currentLanguage?.value,
                    findViewById(ViewIds.language_select_text)
                )
            }
        }

        findViewById<IconTextView>(ViewIds.location_onboarding_back_button).setOnClickListener {
            onBackButtonClicked(it)
        }
        findViewById<UcRelativeLayout>(ViewIds.location_onboarding_auto_detect_view).setOnClickListener {
            onAutoDetectClicked(it)
        }
        findViewById<UcRelativeLayout>(ViewIds.location_onboarding_select_city).apply {
            tag = "enter_location_manually"
            setOnClickListener {
                onSelectCityClicked(it)
            }
        }
        findViewById<LinearLayout>(ViewIds.language_select).setOnClickListener {
            onLanguageSelectClicked(it)
        }
    }

    /**
     * Treated as a failed detection. It is reported as AutodetectLocationFailure with the
     * accuracy, network type and user id, and then the user is sent to manual search after a
     * toast.
     */
    override fun onLocationReceived(mCurrentLocation: Location) {
        AnalyticsHandler.send(
            AnalyticsTrigger.AutodetectLocationFailure,
            AnalyticsProps.create()
                .setEventPositionValue(
                    DefaultConfigWrapper.instance.blockLevel.toString()
                )
                .setEventValueFloat(mCurrentLocation.accuracy)
                .setTriggerSource(AppUtil.getNetworkType(activity))
                .setCustomerId(LoginUtilImpl.getUserId())
        )
        Utils.uiHelper.showToast(this, getString(StringResources.we_currently_do_not_serve_in_your_locality))
        openLocalitySearch()
    }

    /**
     * The elapsed whole seconds since startLocationDetection travel in the lead-id slot of the
     * analytics event. The city and the Double coordinates, narrowed to Float, are then stored as
     * an auto-detected location.
     */
    override fun onCityLocationReceived(citiesData: CitiesData, mCurrentLocation: Location) {
        val timeDiff = (System.currentTimeMillis() - startTimeMillis) / (1000)
        AnalyticsHandler.send(
            AnalyticsTrigger.AutodetectLocationSuccess,
            AnalyticsProps.create()
                .setEventPositionValue(
                    DefaultConfigWrapper.instance.blockLevel.toString()
                )
                .setEventValueFloat(mCurrentLocation.accuracy)
                .setTriggerSource(AppUtil.getNetworkType(activity))
                .setLeadId(timeDiff.toString())
                .setCityKey(citiesData.key)
        )
        LocationUtilImpl.setLocationData {
            this.cityKey = citiesData.key
            this.cityName = citiesData.name
            this.countryId = citiesData.countryId
            this.lat = mCurrentLocation.latitude.toFloat()
            this.long = mCurrentLocation.longitude.toFloat()
            this.isAutoLocationDetected = true
            this.localityAccuracy = mCurrentLocation.accuracy
        }
        // After the new city is stored, the server channel is flushed and the config override is
        // toggled on the shared appInitApiManager, the same instance onCreate observes.
        ChannelConfigMappings.flushUCServerChannel()
        appInitApiManager?.toggleConfigOverride(true)
    }

    /**
     * The progress dialog is dismissed first because createCallback delivers both success and
     * error here, with error arriving as null. A missing saved address falls through to
     * setupViews, so the normal onboarding choices appear.
     */
    override fun onUserDetailsReceived(detail: UserDetail?) {
        UcProgressDialog.dismissProgressDialog(this)
        val userInfo = detail?.userDetailModel?.addressDetails
        userInfo?.let { info ->
            val lat = info.longLat?.get(1) ?: 0.0
            val lon = info.longLat?.get(0) ?: 0.0

            // The city lookup by coordinates is used only for countryId, which stays unchanged
            // when the lookup returns null.
            val cityDataByLatLng = LocationCodeUtilImpl.getCitiesDataFromLatLng(lat, lon)
            LocationUtilImpl.setLocationData {
                this.lat = lat.toFloat()
                this.long = lon.toFloat()
                this.placeId = info.googlePlaceId
                this.locationKey = ""
                this.localityName = info.address
                this.postalCode = info.pinCode
                this.isAutoLocationDetected = info.isAutoDetected
                this.stateCode = ""
                this.stateName = ""
                this.localityAccuracy = info.accuracy ?: 0.0f
                this.address = info.address
                this.cityName = info.city
                this.cityKey = info.cityKey
                cityDataByLatLng?.let { data ->
                    this.countryId = data.countryId
                }
            }
            // The override is toggled on a new AppInitApiManager instance here, not on the field
            // that onCreate observes.
            AppInitApiManager().toggleConfigOverride(true)
            AppUtil.updateUcAddress(info)
            OnboardingManager.continueAfterOnboarding(this) {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // Marks the home-screen tooltip to be shown after onboarding.
            PrefsUtil.putBoolean("HOMESCREEN_TOOLTIP_SHOW", true)
            finish()
        } ?: run { setupViews() }
    }

    override fun onLocationUnavailable() {}

    /**
     * appInitApiManager is created before super.onCreate, and the screen is tagged for analytics.
     * The layout and status bar are then set up. Permanently denied permissions send the user
     * straight to manual search, while setupViews still runs underneath.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (appInitApiManager == null) {
            appInitApiManager = AppInitApiManager()
        }
        ScreenTracker.setCurrentScreen(AnalyticsContext.ONBOARDING)
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_location_onboarding)

        // The light status bar flag and status bar colour are applied only from API 23 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }
        // The back button is hidden for logged-in users, who cannot go back anyway, and when this
        // activity is the task root.
        if (LoginUtilImpl.isUserLoggedIn() || isTaskRoot) {
            findViewById<IconTextView>(
                ViewIds.location_onboarding_back_button
            ).visibility = View.GONE
        }
        if (isPermissionPermanentlyDenied(Manifest.permission.ACCESS_COARSE_LOCATION) || isPermissionPermanentlyDenied(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            openLocalitySearch()
        }

        setupViews()
        val autoClickSelectCity = intent.getBooleanExtra(NavigationUtil.KEY_DATA, false)

        // a logged-in user opened with KEY_DATA gets the saved address fetched behind a progress dialog
        if (DefaultNetworkChecker.isConnected() && LoginUtilImpl.isUserLoggedIn() && autoClickSelectCity) {
            locationOnboardingSource = LocationOnboardingSourceImpl()
            UcProgressDialog.showProgressDialog(this, getString(StringResources.please_wait))
            locationOnboardingSource.fetchUserDetails(this)
        }
        AnalyticsHandler.track(AnalyticsTrigger.LocationOnboardingLoadPageLoaded)
        // The observation is bound to this activity's lifecycle; the !! holds because the field is
        // assigned at the top of onCreate.
        appInitApiManager!!.observeConfig().observe(this) {
            onLocationEnabledChanged(it)
        }
    }

    /**
     * shouldShowRequestPermissionRationale is false both after "don't ask again" and before the
     * first request. The stored requested flag separates the two, so a never-asked permission does
     * not count as denied.
     */
    private fun isPermissionPermanentlyDenied(permission: String): Boolean {
        return PrefsUtil.isPermissionRequested(permission) && !hasPermission(permission) &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }

    /**
     * Every permission state change is logged as an auto-detect click with blockLevel, network
     * type and timeout; permissionState itself is not sent.
     */
    override fun onPermissionStateChanged(permissionState: String) {
        AnalyticsHandler.send(
            AnalyticsTrigger.LocationOnboardingAutoDetectClickedButton,
            AnalyticsProps.create()
                .setEventPositionValue(
                    DefaultConfigWrapper.instance.blockLevel.toString()
                )
                .setTriggerSource(AppUtil.getNetworkType(this))
                .setEventValueLong(DefaultConfigWrapper.instance.timeoutMillis)
        )
    }

    override fun onPermissionDenied() {}

    /**
     * Clears the reverse-geocode flag, shows a toast and falls back to manual search.
     */
    override fun onAddressFailed() {
        LocationCodeUtilImpl.isReverseGeocodeInProgress = false
        Utils.uiHelper.showNonEmptyToast(activity, getString(StringResources.oops_we_could_not_find_your_locality))
        openLocalitySearch()
    }

    /**
     * Logs AutoDetectLocationTimedOut with the configured timeout and user id each time this
     * callback fires; nothing else changes on screen.
     */
    override fun onLocationSearchStarted() {
        AnalyticsHandler.send(
            AnalyticsTrigger.AutoDetectLocationTimedOut,
            AnalyticsProps.create()
                .setEventValueLong(DefaultConfigWrapper.instance.timeoutMillis)
                .setCustomerId(LoginUtilImpl.getUserId())
        )
    }

    /**
     * Logs the failure with blockLevel, the timeout as a string, network type and user id, then
     * falls back to manual search.
     */
    override fun onLocationError() {
        AnalyticsHandler.send(
            AnalyticsTrigger.AutodetectLocationFailure,
            AnalyticsProps.create()
                .setEventPositionValue(
                    DefaultConfigWrapper.instance.blockLevel.toString()
                )
                .setEventValue(DefaultConfigWrapper.instance.timeoutMillis.toString())
                .setTriggerSource(AppUtil.getNetworkType(activity))
                .setCustomerId(LoginUtilImpl.getUserId())
        )
        Utils.uiHelper.showToast(activity, activity.getString(StringResources.oops_we_could_not_find_your_locality))
        openLocalitySearch()
    }

    /**
     * Opens the location screen tagged "Onboarding" with fixed arguments; its result comes back
     * under request code 103.
     */
    private fun openLocalitySearch() {
        val intent = NavigationUtil.getLocationScreenActivityIntent(
            this,
            1,
            false,
            false,
            "Onboarding",
            true,
            false,
            2f,
            null,
            false
        )
        startActivityForResult(intent, 103)
    }

    /**
     * Re-tags the screen, since returning from another activity lands here. A non-OK result for
     * 103 is ignored and the user stays on onboarding. Any other request code is forwarded to
     * locationPermissionManager when one exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ScreenTracker.setCurrentScreen(AnalyticsContext.ONBOARDING)
        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                // The !! operators throw if the search screen returns RESULT_OK without data or
                // without this extra.
                val result = data!!.getParcelableExtra<LocationScreenResult>("key_location_activity_result")!!
                LocationUtilImpl.setLocationData {
                    this.lat = result.latitude.toFloat()
                    this.long = result.longitude.toFloat()
                    this.placeId = result.placeName
                    this.locationKey = result.subCity
                    this.localityName = result.city
                    this.postalCode = result.subtitle
                    this.isAutoLocationDetected = result.isServiceable
                    // Null pincode and landmark are stored as empty strings, and accuracy is fixed
                    // at 0 for a manually picked place.
                    this.stateCode = result.pincode ?: ""
                    this.stateName = result.landmark ?: ""
                    this.localityAccuracy = 0.0f
                    this.address = result.houseNumber
                    this.cityName = result.buildingName
                    this.cityKey = result.streetName
                    this.countryId = result.formattedAddress
                    this.formattedAddress = result.houseNumber
                }
                AppInitApiManager().toggleConfigOverride(true)
                ChannelConfigMappings.flushUCServerChannel()
                OnboardingManager.continueAfterOnboarding(this) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                finish()
            }
        } else {
            locationPermissionManager?.onActivityResult(requestCode, resultCode)
        }
    }

    /**
     * Logged-in users cannot leave this screen with back; others get the default behaviour.
     */
    override fun onBackPressed() {
        if (LoginUtilImpl.isUserLoggedIn()) return
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        locationPermissionManager?.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Whenever LocationUtilImpl reports a city and coordinates on resume, the screen closes right
     * away with RESULT_OK, including the first resume after onCreate.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.setCurrentScreen(AnalyticsContext.ONBOARDING)
        if (LocationUtilImpl.isCityLatLngSet()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Asks for confirmation first; only the positive button applies the locale and finishes. The
     * result code 1 differs from RESULT_OK, which is -1, so the caller can tell a language switch
     * apart from a completed location.
     */
    override fun onLanguageChange(localeCode: String) {
        UcAlertDialog.showMessageDialog(
            this,
            object : UcAlertDialog.UcDialogReceiver() {
                override fun positiveClicked() {
                    CodeUtil.setLanguageForApp(localeCode)
                    this@LocationOnboardingActivity.setResult(1)
                    this@LocationOnboardingActivity.finish()
                }
            },
            getString(StringResources.changing_your_language_will_just_take_a_minute),
            getString(StringResources.switching_language)
        )
    }

    companion object {

        /**
         * Adapts the user-details request to UserDetailsListener. Success forwards the model and
         * errors forward null, and each call reaches the listener only while listenerRef.get()
         * returns it.
         */
        internal fun createCallback(listener: UserDetailsListener): ResponseCallbackHolder<UserDetailsListener, UserDetail> =
            object :
                ResponseCallbackHolder<UserDetailsListener, UserDetail>(listener) {
                override fun onSuccess(responseModel: UserDetail) {
                    listenerRef.get()?.onUserDetailsReceived(responseModel)
                }

                override fun onError(errorModel: ResponseErrorModel) {
                    listenerRef.get()?.onUserDetailsReceived(null)
                }
            }
    }
}
