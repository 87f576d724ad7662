/*
 * Lets the user drag a map under a fixed centre marker to choose a new service location for a
 * booking, and returns that choice to the calling screen. Camera events drive the flow. Each time
 * the camera settles, the code works out whether the target sits on the device's own location,
 * passes the point to the presenter, and starts an address lookup whose result fills the address
 * bar. The presenter decides what the buttons and dialogs lead to, while this activity shows
 * loaders, errors and dialogs for it and finally puts the presenter's data into the result intent.
 * A location-settings check, followed by a once-a-second poll of the map's my-location fix,
 * re-centres the camera on the device once the fix is accurate enough.
 */
package com.welbevia.welbevia.core.post_request.booking.location_udpate

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.compass.LocationPermissionManager
import com.welbevia.welbevia.ucshared.extras.CitiesData
import com.welbevia.welbevia.core.common.util.Navigation.models.UpdateLocationActivityModel
import com.welbevia.welbevia.core.nb_flow.listing.LocationScreenActivity
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import app.lib.widgets.toast.ToastUtils
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.ucutils.DialogUtils
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import app.modules.core.main.postrequest.booking.locationupdate.ConfirmationDialog
import app.modules.core.main.postrequest.booking.locationupdate.NewLocationFarDialog
import app.modules.core.main.postrequest.booking.locationupdate.SuccessDialog
import app.modules.core.main.postrequest.booking.locationupdate.UpdateLocationPresenter
import app.modules.core.main.postrequest.booking.locationupdate.UpdateLocationPresenterImpl
import app.modules.core.main.postrequest.booking.locationupdate.UpdateLocationView

/**
 * The activity serves as the map's ready, move and idle listener, as the presenter's view, and as
 * the receiver for three dialogs and the permission manager. Most callbacks from those parts
 * arrive here and are either handled or passed on to mPresenter.
 */
class UpdateLocationActivity :
    UcBaseActivity(),
    OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener,
    UpdateLocationView,
    View.OnClickListener,
    ConfirmationDialog.Listener,
    SuccessDialog.DismissListener,
    GoogleMap.OnCameraMoveListener,
    LocationPermissionManager.LocationResultReceiver,
    NewLocationFarDialog.Listener,
    GoogleMap.OnCameraMoveStartedListener {

    /**
     * Key for the nested bundle that holds MapView state. It is written in onSaveInstanceState and
     * read back in initViews.
     */
    private val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"
    /**
     * Zoom used by every moveCameraTo call. It stays above the 12f minimum zoom set in onMapReady.
     */
    private val ZOOM_LEVEL = 17.5f
    private var googleMap: GoogleMap? = null
    lateinit var mPresenter: UpdateLocationPresenter
    /**
     * True from onCameraIdle until setAddressDetails runs. While it is set, the set-location
     * button only shows a please-wait message.
     */
    var isFetchingAddress = false
    lateinit var mSettings: SettingsClient
    lateinit var mLocationSettingsRequest: LocationSettingsRequest
    lateinit var mapView: MapView
    lateinit var tvUpdateLocationButton: UCTextView
    lateinit var tvAddress: UCTextView
    lateinit var tvErrorMessage: UCTextView
    private lateinit var tvMoveMapNudge: UCTextView
    lateinit var rvAddressContainer: RelativeLayout
    lateinit var itvMyLocation: IconTextView
    lateinit var progressBar: ProgressBar
    lateinit var ivMarker: CachedImageView
    lateinit var rlMoveMapNudgeContainer: RelativeLayout
    /**
     * Marks that the my-location polling task has started, so that a repeated settings success
     * does not start a second executor. checkLocationAccuracy clears it once the fix is accurate
     * enough, and onDestroy clears it when polling is still running.
     */
    private var isLocationFixed = false
    private lateinit var scheduledExecutorService: ScheduledExecutorService
    lateinit var locationPermissionManager: LocationPermissionManager

    /**
     * Shows the move-the-map hint and hides it again after 10 seconds. Passing false hides it at
     * once.
     */
    fun setMoveMapNudgeVisible(isVisible: Boolean) {
        if (isVisible) {
            // Returning early while the hint is already visible keeps repeated marker taps from
            // queuing extra hide timers.
            if (tvMoveMapNudge.getVisibility() == View.VISIBLE) return
            tvMoveMapNudge.setVisibility(View.VISIBLE)
            Handler().postDelayed(
                { tvMoveMapNudge.setVisibility(View.GONE) },
                (10 * 1000).toLong()
            )
        } else {
            tvMoveMapNudge.setVisibility(View.GONE)
        }
    }

    /**
     * Result-intent keys and request codes. Calling screens read the returned extras through the
     * getter functions.
     */
    companion object {
        private val REQUEST_CODE_RESOLUTION = 1

        private var REQUEST_CODE_MAP_SELECTION = 144

        private var REQUEST_CODE_LOCATION_SCREEN = 145

        private val REQUEST_CODE_SETTINGS_DIALOG = 2

        private var KEY_REFRESH_SCREEN = "refresh_screen"

        private var KEY_NEW_LOCATION_DATA = "new_location_data"

        private var KEY_NEW_LOCATION_IS_AUTO_DETECTED = "new_location_is_auto_detected"

        private var KEY_NEW_LOCATION_ACCURACY = "new_location_accuracy"

        fun getKeyAccuracy() = KEY_NEW_LOCATION_ACCURACY

        fun getKeyNewLocationData() = KEY_NEW_LOCATION_DATA

        fun getKeyIsAutoDetected() = KEY_NEW_LOCATION_IS_AUTO_DETECTED

        fun getRequestCodeResolution() = REQUEST_CODE_RESOLUTION

        fun getRequestCodeLocationScreen() = REQUEST_CODE_MAP_SELECTION

        fun getRequestCodeSettingsDialog() = REQUEST_CODE_SETTINGS_DIALOG
    }

    /**
     * The launching intent must carry this model under NavigationUtil.KEY_DATA. Otherwise the
     * non-null cast throws.
     */
    override fun getLocationModel(): UpdateLocationActivityModel = intent.getParcelableExtra(
        NavigationUtil.KEY_DATA
    ) as UpdateLocationActivityModel

    override fun showLoader() = DialogUtils.showProgressDialog(this, getString(R.string.updating_location))

    override fun hideLoader() = DialogUtils.hideProgressDialog(this)

    override fun recenterMap() {
        moveCameraTo(mPresenter.getInitialLatLng())
    }

    /**
     * A null description shows no dialog. Dismissing the success dialog reaches onDismiss, which
     * finishes the screen with a result.
     */
    override fun showSuccessDialog(desc: String?) {
        desc?.let { SuccessDialog.newInstance(desc).show(supportFragmentManager, "success_dialog") }
    }

    /**
     * A null message shows nothing. The dialog's confirm and cancel buttons come back through
     * onConfirmClick and onCancelClick, which pass them to the presenter.
     */
    override fun showConfirmationDialog(state: Boolean, message: String?) {
        message?.let { ConfirmationDialog.newInstance(state, message).show(supportFragmentManager, "confirmation_dialog") }
    }

    override fun onLocationError() {
    }

    /**
     * The city data and location arguments are not used. Receiving them only starts a settings
     * check that is allowed to prompt for a resolution.
     */
    override fun onCityLocationReceived(
        citiesData: CitiesData,
        mCurrentLocation: Location
    ) {
        checkLocationSettings(true)
    }

    override fun onLocationUpdateFailed() {
        hideKeyboard()
        ToastUtils.showToast(this, getString(R.string.location_update_failed))
    }

    /**
     * Shows the presenter's error text and disables the set-location button. onCameraMove undoes
     * both as soon as the user moves the map.
     */
    override fun showError(status: String?) {
        tvErrorMessage.visibility = View.VISIBLE
        tvErrorMessage.text = status
        tvUpdateLocationButton.setBackgroundResource(R.drawable.bg_button_disabled)
        tvUpdateLocationButton.isClickable = false
    }

    override fun onPermissionDenied() {
    }

    override fun onLocationReceived(location: Location) {
    }

    override fun onLocationSettingsRequired() {
    }

    override fun onLocationUnavailable() {
    }

    override fun onLocationSearchStarted() {
    }

    override fun onLocationFetchStarted() {
    }

    /**
     * A null error shows an empty toast instead of failing.
     */
    override fun showToast(error: String?) {
        ToastUtils.showToast(this, error ?: "")
    }

    override fun onConfirmClick() {
        mPresenter.onConfirmClick()
    }

    override fun onCancelClick() {
        mPresenter.onCancelClick()
    }

    @SuppressLint("MissingPermission")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Every activity result goes to the permission manager first, because it may have started
        // its own resolution or settings screen.
        locationPermissionManager.onActivityResult(requestCode, resultCode)
        when {
            // A picked location with a latitude or longitude of exactly 0.0 is dropped and the
            // camera stays where it is. For example, (0.0, 77.6) is ignored, while (12.9, 77.6)
            // moves the camera there.
            requestCode == REQUEST_CODE_LOCATION_SCREEN &&
                resultCode == Activity.RESULT_OK && intent != null ->
                LocationScreenActivity.getLocationResult(intent)?.takeIf {
                    it.latitude != 0.0 && it.longitude != 0.0
                }?.let { location ->
                    val newLocation = LatLng(location.latitude, location.longitude)
                    moveCameraTo(newLocation)
                }

            // After the user accepts the settings resolution dialog, the settings check runs
            // again. This time it should succeed and start polling for a fix.
            requestCode == REQUEST_CODE_RESOLUTION && resultCode == Activity.RESULT_OK ->
                checkLocationSettings(true)
        }
    }

    /**
     * Runs every time the camera comes to rest. It reports the new target to the presenter and
     * starts an address lookup for it. Until that lookup answers, the progress bar is shown and
     * isFetchingAddress blocks the set-location button.
     */
    override fun onCameraIdle() {
        progressBar.visibility = View.VISIBLE
        isFetchingAddress = true
        // Without a map these fall back to 0.0. In practice the idle listener is only registered
        // once onMapReady has set googleMap.
        val lat = googleMap?.cameraPosition?.target?.latitude ?: 0.0
        val lng = googleMap?.cameraPosition?.target?.longitude ?: 0.0
        var accuracy = 0f
        // The point counts as auto-detected only when the my-location layer is on, a fix exists,
        // and the target lies less than 10 m from that fix. For example, a target 4 m from the
        // blue dot gives true and that fix's accuracy. A target 30 m away gives false and an
        // accuracy of 0.
        val isAutoDetected = if (googleMap?.isMyLocationEnabled == true && googleMap?.myLocation != null) {
            val latAutoDetect = googleMap?.myLocation?.latitude ?: 0.0
            val lngAutoDetect = googleMap?.myLocation?.longitude ?: 0.0

            val results = FloatArray(4)
            Location.distanceBetween(latAutoDetect, lngAutoDetect, lat, lng, results)
            if (results[0] < 10) {
                accuracy = googleMap?.myLocation?.accuracy ?: -1f
                // The my-location icon is coloured active only when the target is on the device's
                // position, so dragging away turns it inactive again.
                itvMyLocation.setTextColor(ContextCompat.getColor(this, R.color.my_location_active))
                true
            } else {
                itvMyLocation.setTextColor(ContextCompat.getColor(this, R.color.my_location_inactive))
                false
            }
        } else {
            itvMyLocation.setTextColor(ContextCompat.getColor(this, R.color.my_location_inactive))
            false
        }
        mPresenter.onCameraPositionChanged(lat, lng, accuracy, isAutoDetected)
        val locationAddressReceiver = LocationAddressReceiver(this)
        // The receiver keeps a reference to this activity and calls setAddressDetails when the
        // lookup returns.
        AddressFetcher.enqueueFetch(this, lat, lng, locationAddressReceiver, 1)
    }

    override fun onCameraMove() {
        // This re-enables the button only when showError disabled it, so ordinary drags do not
        // reset its background every frame.
        if (!tvUpdateLocationButton.isClickable) {
            tvErrorMessage.visibility = View.GONE
            tvUpdateLocationButton.isClickable = true
            tvUpdateLocationButton.setBackgroundResource(R.drawable.bg_button_enabled)
        }
        setMoveMapNudgeVisible(false)
    }

    override fun onCameraMoveStarted(gesture: Int) {
        // Only a drag or pinch by the user fades the tooltip. Camera moves started by code, such
        // as moveCameraTo, leave it showing.
        if (gesture == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            findViewById<View>(R.id.marker_tooltip).animate().alpha(0f).setDuration(200)
        }
    }

    override fun onDismiss() {
        returnLocationResult()
    }

    /**
     * Reuses the launching intent as the result, adding four presenter values under the companion
     * keys, and closes the screen with RESULT_OK.
     */
    override fun returnLocationResult() {
        val intent = intent
        intent.putExtra(KEY_REFRESH_SCREEN, mPresenter.shouldRefreshScreen())
        intent.putExtra(KEY_NEW_LOCATION_DATA, mPresenter.getNewLocationData())
        intent.putExtra(KEY_NEW_LOCATION_IS_AUTO_DETECTED, mPresenter.isAutoDetected())
        intent.putExtra(KEY_NEW_LOCATION_ACCURACY, mPresenter.getNewLocationAccuracy())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onPermissionStateChanged(state: String) {
    }

    override fun getViewContext(): Context = this

    override fun onClick(view: View?) {
        val id = view?.id
        when {
            // Setting the location is blocked while an address lookup is still running, so the
            // presenter never receives a point without its address.
            id == R.id.tv_set_service_location_button -> if (isFetchingAddress) {
                ToastUtils.showMessage(this, getString(R.string.please_wait))
            } else {
                mPresenter.onSetLocationClick()
            }
            id == R.id.rl_address_container -> {
                openLocationScreen()
            }
            id == R.id.itv_current_location -> {
                requestLocationPermission()
            }
            id == R.id.iv_marker -> {
                setMoveMapNudgeVisible(true)
            }
            // The close button slides the hint container down by its own height while fading it
            // out, which reverses the slide-up started in onMapReady.
            id == R.id.iv_close_move_map_nudge -> rlMoveMapNudgeContainer.animate()
                .translationY(rlMoveMapNudgeContainer.getHeight().toFloat()).alpha(0.0f)
                .setDuration(200)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_location)
        // The settings request and the presenter are created before initViews. Lifecycle callbacks
        // and the asynchronous onMapReady use both of them.
        initLocationSettings()
        initPresenter()
        initViews(savedInstanceState)
    }

    override fun onDestroy() {
        mapView.onDestroy()
        // The executor exists only after a settings check has succeeded, so it is checked for
        // initialisation before being stopped. shutdownNow also cancels any pending poll.
        if (this::scheduledExecutorService.isInitialized && !scheduledExecutorService.isShutdown) {
            scheduledExecutorService.shutdownNow()
            isLocationFixed = false
        }
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    /**
     * The SuppressLint covers the isMyLocationEnabled call, which is made only after both location
     * permissions have been checked.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // A minimum zoom of 12 stops the user from zooming out past neighbourhood level while
        // picking a spot.
        googleMap?.setMinZoomPreference(12f)
        googleMap?.setOnCameraIdleListener(this)
        googleMap?.setOnCameraMoveListener(this)
        googleMap?.setOnCameraMoveStartedListener(this)
        // The blue-dot layer needs both permissions. Without it, onCameraIdle always reports the
        // point as not auto-detected.
        if (locationPermissionManager
            .hasAllPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            googleMap?.isMyLocationEnabled = true
        }

        googleMap?.uiSettings?.apply {
            isTiltGesturesEnabled = false
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
        }
        // Shows the hint and centres the camera on the presenter's initial point. That animation
        // ends in onCameraIdle, which fetches the first address.
        setMoveMapNudgeVisible(true)
        moveCameraTo(mPresenter.getInitialLatLng())

        val slideUp =
            AnimationUtils.loadAnimation(this, R.anim.slide_up)
        rlMoveMapNudgeContainer.startAnimation(slideUp)
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun onPermissionsResult(result: Map<String, Boolean>) {
        locationPermissionManager.onPermissionResult(result)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    /**
     * MapView keeps its own state in a child bundle under MAP_VIEW_BUNDLE_KEY. That bundle is
     * created here if it is missing, and initViews passes it back to mapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewBundle: Bundle? = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }
        mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
        mPresenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
        mPresenter.onStop()
    }

    // initiate methods
    fun initViews(savedInstanceState: Bundle?) {
        val mapViewBundle = savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY)
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        // The permission manager must exist before getMapAsync, because onMapReady checks
        // permissions through it.
        locationPermissionManager = LocationPermissionManager(this, this)
        tvErrorMessage = findViewById<UCTextView>(R.id.tv_error_message)
        rvAddressContainer = findViewById<RelativeLayout>(R.id.rl_address_container)
        rvAddressContainer.setOnClickListener(this)
        tvAddress = findViewById<UCTextView>(R.id.tv_address)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        progressBar.isIndeterminate = true
        ivMarker = findViewById<CachedImageView>(R.id.iv_marker)
        ivMarker.setOnClickListener(this)
        mapView = findViewById<MapView>(R.id.map_view)
        // MapView needs onCreate before getMapAsync. The other lifecycle methods of this activity
        // forward to it in the same way.
        mapView.onCreate(mapViewBundle)
        mapView.getMapAsync(this)
        tvMoveMapNudge = findViewById<UCTextView>(R.id.tv_move_map_nudge)
        itvMyLocation = findViewById<IconTextView>(R.id.itv_current_location)
        itvMyLocation.setOnClickListener(this)
        tvUpdateLocationButton = findViewById<UCTextView>(R.id.tv_set_service_location_button)
        tvUpdateLocationButton.setOnClickListener(this)
        rlMoveMapNudgeContainer = findViewById<RelativeLayout>(R.id.rl_move_map_nudge_container)
        findViewById<View>(R.id.iv_close_move_map_nudge).setOnClickListener(this)
    }

    @SuppressLint("ParcelCreator")
    internal inner class SettingDialogResponse : UcAlertDialog.UcDialogReceiver() {
        override fun positiveClicked() {
            // Opens this app's system details page, where location permission can be granted by
            // hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            startActivityForResult(intent, getRequestCodeSettingsDialog())
        }
    }

    override fun showLocationFarDialog(entity: LocationFarDialogEntity) {
        NewLocationFarDialog.newInstance(entity).show(supportFragmentManager, "new_location_far_dialog")
    }

    fun initPresenter() {
        // The presenter keeps a reference to this activity as its view.
        mPresenter = UpdateLocationPresenterImpl(this)
    }

    fun initLocationSettings() {
        mSettings = LocationServices.getSettingsClient(this)
        val builder = LocationSettingsRequest.Builder()
        // A single high-accuracy request is built once and reused by every checkLocationSettings
        // call to ask whether device settings allow such updates. The intervals are 30 s normally
        // and 5 s at the fastest.
        val locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 30000
        locationRequest.fastestInterval = 5000
        builder.addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        mLocationSettingsRequest = builder.build()
    }

    /**
     * Does nothing until onMapReady has set googleMap. Each move is animated to ZOOM_LEVEL and
     * ends in onCameraIdle.
     */
    fun moveCameraTo(newLocation: LatLng) {
        val cameraPosition = CameraPosition.Builder()
        cameraPosition.zoom(ZOOM_LEVEL)
        cameraPosition.target(newLocation)
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()))
    }

    @SuppressLint("ParcelCreator")
    internal class LocationAddressReceiver(val callback: UpdateLocationActivity) :
        AddressFetcher.AddressResultReceiver() {

        /**
         * A null result is dropped, which leaves the progress bar and isFetchingAddress unchanged
         * until a later lookup answers.
         */
        override fun result(resultCode: Int, result: AddressFetcher.AddressDetails?) {
            result?.let { callback.setAddressDetails(it) }
        }
    }

    @SuppressLint("ParcelCreator")
    internal inner class PermissionDialogResponse : UcAlertDialog.UcDialogReceiver() {
        override fun positiveClicked() {
            // Asks for both location permissions with request code 0. The answer arrives in
            // onRequestPermissionsResult, which forwards it to the permission manager.
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION), 0
            )
        }
    }

    /**
     * Builds the address line as locality then neighbourhood, so locality "Indiranagar" and
     * neighbourhood "HAL 2nd Stage" give "Indiranagar, HAL 2nd Stage". An empty locality leaves
     * only the neighbourhood. The method then hands the details to the presenter and ends the
     * fetching state.
     */
    fun setAddressDetails(details: AddressFetcher.AddressDetails?) {
        var address = ""
        if (!TextUtils.isEmpty(details?.getLocality())) address += details?.getLocality()!! + ", "
        address += details?.getNeighborhood()
        tvAddress.text = address
        mPresenter.onAddressFetched(details)
        progressBar.visibility = View.GONE
        isFetchingAddress = false
    }

    fun openLocationScreen() {
        // The presenter's source, accuracy and tags are passed to the location search screen. Its
        // pick comes back in onActivityResult under REQUEST_CODE_LOCATION_SCREEN.
        val from = mPresenter.getSource()
        val cta = mPresenter.getCurrentAccuracy()
        val tags = mPresenter.getTags()
        startActivityForResult(
            NavigationUtil
                .getLocationScreenActivityIntent(this, 1, true, false, from, false, false, cta, tags, true),
            REQUEST_CODE_LOCATION_SCREEN
        )
    }

    fun requestLocationPermission() {
        // The permission manager handles the permission and settings prompts. A fix it resolves to
        // a city arrives in onCityLocationReceived, which then runs checkLocationSettings.
        locationPermissionManager.fetchLocationInForeground(
            true,
            LocationPermissionManager.LocationPriority.PRIORITY_HIGH_ACCURACY
        )
    }

    @SuppressLint("MissingPermission")
    fun checkLocationSettings(promptResolution: Boolean) {
        mSettings.checkLocationSettings(mLocationSettingsRequest)
            .addOnSuccessListener {
                if (googleMap != null) {
                    googleMap!!.isMyLocationEnabled = true
                    // Skipped while a poll is already running, so repeated successes do not stack
                    // thread pools.
                    if (!isLocationFixed) {
                        setScheduledExecutorService(Executors.newScheduledThreadPool(5))
                        try {
                            // Poll once a second until the map reports a precise enough fix
                            getScheduledExecutorService().scheduleWithFixedDelay({
                                isLocationFixed = true
                                runOnUiThread {
                                    // The map's fix may still be null on the first ticks. Accuracy
                                    // is only checked once the map reports a location.
                                    if (googleMap!!.myLocation != null) {
                                        checkLocationAccuracy()
                                    }
                                }
                            }, 0, 1, TimeUnit.SECONDS)
                        } catch (e: Exception) {
                            UcSharedModuleInteractor.logException(e)
                            e.printStackTrace()
                        }
                    }
                } else {
                    ToastUtils.showToast(this, getString(R.string.please_wait))
                }
            }
            .addOnFailureListener { e ->
                if (promptResolution &&
                    (e as ApiException).statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED
                ) {
                    (e as ResolvableApiException).startResolutionForResult(
                        this,
                        getRequestCodeResolution()
                    )
                }
            }
    }

    /**
     * Stops polling once the map's fix is within 500 m and re-centres the camera on it. For
     * example, a fix with 620 m accuracy keeps polling, while 80 m stops it and moves the map.
     */
    private fun checkLocationAccuracy() {
        val myLocation = googleMap?.myLocation
        val accuracy = myLocation?.accuracy
        if (accuracy != null && accuracy <= 500) {
            // shutdown lets a tick that is already queued finish without scheduling new ones, and
            // clearing the flag allows a later settings check to poll again.
            getScheduledExecutorService().shutdown()
            isLocationFixed = false
            val currentLatLng = LatLng(myLocation!!.latitude, myLocation.longitude)
            moveCameraTo(currentLatLng)
        }
    }

    fun getScheduledExecutorService(): ScheduledExecutorService = scheduledExecutorService

    fun setScheduledExecutorService(scheduledExecutorService: ScheduledExecutorService) {
        this.scheduledExecutorService = scheduledExecutorService
    }
}
