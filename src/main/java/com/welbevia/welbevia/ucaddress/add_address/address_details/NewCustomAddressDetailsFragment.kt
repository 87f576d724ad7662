/*
 * Lets the user place an address by moving the map under a fixed centre pin, with a bottom sheet
 * of address components below the map. The sheet views are built from the MapAddressInfo argument,
 * and sheet edits flow back into the parent's AddressViewModel. LiveData from that view model
 * flows out to every sheet component. When the camera goes idle, the centre is reverse geocoded
 * through AddressFetcher, and the result returns through a weakly held receiver to
 * onAddressDetailsFetched, which reports it to the AddressCallback and the presenter. Start-up
 * order matters: onViewCreated creates the presenter and view model before binding views, and
 * onMapReady later places the camera from stored coordinates, the location repository or the
 * device.
 */
package com.welbevia.welbevia.ucaddress.add_address.address_details

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import lib.app.analytics.events.PageEventTracker
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade as AnalyticsHolder
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import lib.app.analytics.events.PageEventTracker as ScreenTracker
import com.welbevia.welbevia.core.R
import app.core.platform.address.AddressCacheKeys
import lib.app.modules.location.AddressBundle as LocationSelectionNavigator
import app.core.platform.address.components.ContentSheetView
import app.core.platform.address.components.InteractionSheetView
import app.core.platform.address.components.SheetComponent
import app.core.platform.address.components.SheetItemView
import lib.app.modules.location.ui.ActionSheetDialogFragment as AddressActionSheet
import app.core.platform.address.details.contract.AddressDetailsPresenter
import app.core.platform.address.details.contract.AddressDetailsPresenterImpl
import app.core.platform.address.details.contract.AddressView
import app.core.platform.address.details.contract.SheetComponentListener
import shared.platform.app.address.add.viewmodel.AddressViewModel
import lib.app.modules.shared.DimenProvider as DimenUtils
import app.platform.client.base.ui.BaseAddressFragment
import app.customer.modules.shared.tracing.PageTracer
import com.welbevia.welbevia.ucshared.common.RequestResult as UcEventMessage
import lib.app.modules.shared.location.LoadingIndicator
import lib.app.modules.shared.location.LocationRepository
import com.welbevia.welbevia.ucshared.utils.LocationResultHolder as LocationResultBus
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.analytics_client.ucanalytics.EventPages
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.compass.LocationPermissionManager
import com.welbevia.welbevia.ucshared.extras.CitiesData
import com.welbevia.welbevia.ucaddress.models.MapAddressInfo
import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import com.welbevia.welbevia.ucshared.common.RequestType as UcEvents
import com.welbevia.welbevia.ucshared.location.LocationScreenResult
import com.welbevia.welbevia.ucshared.models.create_request.ActionBottomSheet
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

/*
 * NewCustomAddressDetailsFragment - Map screen where the user moves a pin to pick an address. The bottom sheet
 * below the map holds the address detail components.
 */
class NewCustomAddressDetailsFragment : BaseAddressFragment(), AddressView, OnMapReadyCallback,
    GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener, SheetComponentListener, AddressActionSheet.ActionSheetHost,
    ActivityCompat.OnRequestPermissionsResultCallback, LocationPermissionManager.LocationResultReceiver,
    InteractionSheetView.InteractionListener, ContentSheetView.Listener, SheetItemView.InteractionListener {

    /**
     * Root coordinator layout. Its height sizes the map in adjustMapLayout and expandMapSheet, and
     * its visible window frame is measured to detect the soft keyboard.
     */
    private lateinit var container: CoordinatorLayout
    /**
     * Gets a 170 dp bottom margin in bindViews. adjustMapLayout and expandMapSheet later set its
     * height directly.
     */
    private lateinit var mapContainer: ConstraintLayout
    /**
     * Hint shown over the map. adjustMapLayout hides it and onLocationResult shows it again.
     */
    private lateinit var movePinLayout: LinearLayout
    private lateinit var bottomSheetLayout: LinearLayout
    private lateinit var bottomSheetContentContainer: LinearLayout
    /**
     * Shown with the bounce animation while the pin is being located. updateLocation and
     * onAddressDetailsFetched hide it one second after a result arrives.
     */
    private lateinit var bounceLoader: View
    private lateinit var pinTitle: UCTextView
    private lateinit var shimmerLayout: ShimmerFrameLayout

    /**
     * Set true by the global layout listener when the keyboard takes more than 15% of the root
     * height. Only adjustMapLayout sets it back to false.
     */
    private var keyboardVisible: Boolean = false
    /**
     * This class only ever assigns BottomSheetBehavior.STATE_EXPANDED to this field.
     * onCameraMoveStarted reads it to decide whether to shrink the map.
     */
    private var bottomSheetState: Int = 0
    /**
     * Comes from the MAP_INFO_KEY argument. It supplies the pin title, the initial loading state
     * and the list of bottom sheet items.
     */
    private var addressInfo: MapAddressInfo? = null

    /**
     * Holds the first ContentSheetView whose item data has a defaultValue. Later views with a
     * default do not replace it.
     */
    private var contentView: Any? = null
    /**
     * Only the ContentSheetView entries, in sheet order. notifyContentViews clears the error
     * message on these alone.
     */
    private var contentViews: MutableList<ContentSheetView>? = ArrayList()
    /**
     * Every view built by setupBottomSheet, in item order. The LiveData observers and
     * adjustMapLayout send their updates to each entry.
     */
    private var sheetComponents: MutableList<SheetComponent>? = ArrayList()

    /**
     * Created in initFromArguments only when the entity argument and a parent fragment exist.
     * Because it is lateinit, any later access throws if that step returned early.
     */
    private lateinit var presenter: AddressDetailsPresenter
    /**
     * Set by setCallbackListener, or by onAttach when the host context implements AddressCallback.
     * Whichever assignment runs last wins.
     */
    private var callbackListener: AddressCallback? = null
    /**
     * Kept in a field so onDestroyView can remove the same instance it added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Passed to the location selection screen opened in onChangeLocationClicked.
     */
    private val requestCode = 111
    /**
     * expandMapSheet skips its analytics event when called with this value as its source.
     */
    private val sourceTag = "new_address_details_fragment"

    private lateinit var mapFragment: SupportMapFragment
    private var googleMap: GoogleMap? = null
    /**
     * Built once by createCameraIdleListener. onMapReady and onResume attach it and onPause
     * detaches it, so geocoding on idle happens only while resumed.
     */
    private var cameraIdleListener: GoogleMap.OnCameraIdleListener? = null
    private var fragmentView: View? = null

    /**
     * Starts false. When true, every camera move collapses the bottom sheet.
     */
    private var collapseOnCameraMove: Boolean = false
    private lateinit var bounceAnimation: TranslateAnimation
    private var locationButton: IconTextView? = null
    /**
     * Latest pin coordinates. They come from the view model, the location repository, the device
     * or the location screen, and are passed to updateLocation.
     */
    private var currentLocation: Location? = null
    private var locationManager: LocationManager? = null
    private var locationCriteria: Criteria? = null

    /**
     * Created in bindViews. Several methods call hasPermission on it followed by !!, so it must
     * already exist when they run.
     */
    private var permissionManager: LocationPermissionManager? = null

    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    /**
     * The argument keys shared by newInstance, initFromArguments and the analytics helpers.
     */
    companion object {
        private val ENTITY_KEY = "data"
        private val ADDRESS_STATE_KEY = "addressState"
        private val MAP_INFO_KEY = "mapAddressInfo"

        /**
         * Packs the three values under the companion keys. initFromArguments reads them back, and
         * the tracking methods read ADDRESS_STATE_KEY and cast it to String.
         */
        fun newInstance(addressDetailsFragmentEntity: AddressDetailsFragmentEntity,
            addressState: String,
            info: MapAddressInfo?
        ): NewCustomAddressDetailsFragment {
            val fragment = NewCustomAddressDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable(ENTITY_KEY, addressDetailsFragmentEntity)
            bundle.putString(ADDRESS_STATE_KEY, addressState)
            bundle.putParcelable(MAP_INFO_KEY, info)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setCallbackListener(callbackListener: AddressCallback) {
        this.callbackListener = callbackListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements AddressCallback is adopted. Otherwise a listener given
        // through setCallbackListener stays in place.
        if (context is AddressCallback) {
            callbackListener = context
        }
    }

    /**
     * Obtained from the parent fragment's ViewModelProvider, so the parent and any sibling that
     * asks the same provider share one instance.
     */
    private var viewModel: AddressViewModel? = null

    /**
     * Starts the INIT page trace, which onViewCreated ends once the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ScreenTracker.setCurrentPage(EventPages.ADDRESS)
        PageTracer.startTrace(PageTraceInfo.INIT)
        fragmentView = inflater.inflate(R.layout.fragment_activity_address_picker, container, false)
        return fragmentView
    }

    /**
     * The order matters. initFromArguments creates the presenter and view model that every later
     * step uses. bindViews builds sheetComponents before the observers push values into them, and
     * it binds bounceLoader before setupBounceAnimation uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PageTracer.endTrace(PageTraceInfo.INIT)
        super.onViewCreated(view, savedInstanceState)
        initFromArguments()
        setupLocationSettings()
        LoadingIndicator.showLoader(true)
        bindViews(view)
        observeViewModelData()
        setupBounceAnimation()
        presenter.onStart()
        trackEvent(AnalyticsTriggers.ViewedAddressViewed)
        trackAddressEvent("viewed_address")
        // The initial action sheet opens only for an edit with a sheet from the presenter. The
        // address id, or an empty string when it is null, is passed as the source page.
        if (presenter.getInitialActionSheet() != null && viewModel?.isEditingAddress() == true) {
            showActionSheet(presenter.getInitialActionSheet(), viewModel?.getAddressId()?.value.orEmpty())
        }
        // Registered last, so a result already held by the bus is handled only after the map
        // fragment and views exist.
        observeLocationResults()
    }

    /**
     * Returns without creating the presenter or view model when there are no arguments, no entity
     * or no parent fragment. The fragment must therefore be built with newInstance and hosted
     * inside a parent fragment.
     */
    private fun initFromArguments() {
        if (arguments == null) {
            return
        }
        val args = arguments!!
        if (args.get(ENTITY_KEY) == null || parentFragment == null) {
            return
        }
        val fragmentEntity = arguments!!.get(ENTITY_KEY) as AddressDetailsFragmentEntity
        presenter = AddressDetailsPresenterImpl(this, fragmentEntity)
        addressInfo = arguments?.get(MAP_INFO_KEY) as MapAddressInfo
        viewModel = ViewModelProvider(parentFragment!!).get(AddressViewModel::class.java)
    }

    /**
     * Binds the views, starts loading the map, applies the map margins, then builds the sheet and
     * the listeners. The sheet and the listeners depend on the views bound earlier in this method.
     */
    private fun bindViews(view: View) {
        locationButton = view.findViewById(R.id.itv_fetch_current_location)
        val fetchLocationView: IconTextView = view.findViewById(R.id.itv_fetch_current_location)
        movePinLayout = view.findViewById(R.id.move_pin)
        bounceLoader = view.findViewById(R.id.bouncing_loader)
        pinTitle = view.findViewById(R.id.pin_title)
        val pin = view.findViewById<View>(R.id.ic_pin) as ImageView
        shimmerLayout = view.findViewById(R.id.shimmer_layout)
        // With map info present, the pin title is shown. While loading, the pin pulses and the
        // shimmer runs; otherwise the shimmer stays visible but stopped.
        if (addressInfo != null) {
            pinTitle.text = addressInfo?.mapInfo?.title
            if (addressInfo?.mapInfo?.loading == true) {
                pin.startAnimation(AnimationUtils.loadAnimation(context!!, R.anim.pulse_fast_anim))
                shimmerLayout.startShimmer()
            }
            else{
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.stopShimmer()
            }
        }
        container = view.findViewById(R.id.container)
        mapContainer = view.findViewById(R.id.map_view_container)
        // The map must be a child fragment with id map. getMapAsync delivers onMapReady to this
        // fragment later.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Needs a non-null activity here. It is created before setupListeners and before
        // onMapReady query permissions through it.
        permissionManager = LocationPermissionManager(activity!!, this)
        // The idle listener is only built here. onMapReady and onResume are the places that attach
        // it to the map.
        createCameraIdleListener()
        // The container and the map view both get the same 170 dp bottom margin. The map view must
        // already exist with CoordinatorLayout params for the cast to succeed.
        val containerParams = mapContainer.layoutParams as CoordinatorLayout.LayoutParams
        containerParams.setMargins(0, 0, 0, DimenUtils.dpToPx(170))
        mapContainer.layoutParams = containerParams
        mapContainer.requestLayout()
        val mapParams = mapFragment.view?.layoutParams as CoordinatorLayout.LayoutParams
        mapParams.setMargins(0, 0, 0, DimenUtils.dpToPx(170))
        mapFragment.view?.layoutParams = mapParams
        mapFragment.view?.requestLayout()
        setupBottomSheet(view)
        setupListeners()
    }

    private fun setupListeners() {
        // Asks the permission manager for a high-accuracy foreground fetch. It then centres the
        // map if either permission is held, and otherwise calls the fetch again with false. Both
        // analytics events fire in every case.
        locationButton?.setOnClickListener {
            permissionManager?.fetchLocationInForeground(true, LocationPermissionManager.LocationPriority.PRIORITY_HIGH_ACCURACY)
            if (permissionManager?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!!) {
                centerOnCurrentLocation()
            } else if (permissionManager?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)!!) {
                centerOnCurrentLocation()
            } else {
                permissionManager?.fetchLocationInForeground(false)
            }
            trackEvent(AnalyticsTriggers.SelectedMapAutodetectClicked)
            trackEventWithValue(AnalyticsTriggers.IntegratedMapAutodetectLocationClicked, "")
        }

        // Estimates the keyboard height as the root height minus the bottom of the visible frame.
        // For example, a root of 2000 px with a visible bottom of 1200 px gives 800 px. That
        // exceeds 2000 × 0.15 = 300, so keyboardVisible is set.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            //r will be populated with the coordinates of your view that area still visible.
            container.getWindowVisibleDisplayFrame(r)

            val screenHeight = container.rootView.height

            //r.bottom is the position above soft keypad or device button.
            //if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                keyboardVisible = true
            }
        }
        container.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Builds a settings request for high-accuracy updates, with a 30000 ms interval, a 5000 ms
     * fastest interval and setAlwaysShow(true).
     */
    private fun setupLocationSettings(){
        val client = LocationServices.getSettingsClient(context!!)
        val builder = LocationSettingsRequest.Builder()
        val request = LocationRequest()
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        request.interval = 30000
        request.fastestInterval = 5000
        builder.addLocationRequest(request)
        builder.setAlwaysShow(true)
        val settingsRequest = builder.build()
    }

    // The first value of each field is sent with the initial mode, later values as updates.
    private fun observeViewModelData() {
        // Each flag is captured by its own observer lambda, so it persists across deliveries. Only
        // the first value of that field is sent with modeInitial.
        var isFirstTitleUpdate = true
        viewModel?.getAddressTitle()?.observe(this, Observer<String> { value ->
            if (sheetComponents != null) {
                var updateMode = AddressCacheKeys.modeUpdate()
                if (isFirstTitleUpdate) {
                    isFirstTitleUpdate = false
                    updateMode = AddressCacheKeys.modeInitial()
                }
                for (component in sheetComponents!!) {
                    component.update(value, AddressCacheKeys.keyAddressTitle(), updateMode)
                }
            }
        })
        var isFirstDescriptionUpdate = true
        viewModel?.getAddressDescription()?.observe(this, Observer<String> { value ->
            if (sheetComponents != null) {
                var updateMode = AddressCacheKeys.modeUpdate()
                if (isFirstDescriptionUpdate) {
                    isFirstDescriptionUpdate = false
                    updateMode = AddressCacheKeys.modeInitial()
                }
                for (component in sheetComponents!!) {
                    component.update(value, AddressCacheKeys.keyAddressDescription(), updateMode)
                }
            }
        })
        var isFirstSubtitleUpdate = true
        viewModel?.getAddressSubtitle()?.observe(this, Observer<String> { value ->
            if (sheetComponents != null) {
                var updateMode = AddressCacheKeys.modeUpdate()
                if (isFirstSubtitleUpdate) {
                    isFirstSubtitleUpdate = false
                    updateMode = AddressCacheKeys.modeInitial()
                }
                for (component in sheetComponents!!) {
                    component.update(value, AddressCacheKeys.keyAddressSubtitle(), updateMode)
                }
            }
        })
        var isFirstFlatDetailsUpdate = true
        viewModel?.getFlatDetails()?.observe(this, Observer<String> { value ->
            if (sheetComponents != null) {
                var updateMode = AddressCacheKeys.modeUpdate()
                if (isFirstFlatDetailsUpdate) {
                    isFirstFlatDetailsUpdate = false
                    updateMode = AddressCacheKeys.modeInitial()
                }
                for (component in sheetComponents!!) {
                    component.update(value, AddressCacheKeys.keyFlatDetails(), updateMode)
                }
            }
        })
        // Unlike the other four fields, the landmark is always sent with modeInitial, on the first
        // value and every later one alike.
        viewModel?.getLandmark()?.observe(this, Observer<String> { value ->
            if (sheetComponents != null) {
                for (component in sheetComponents!!) {
                    component.update(value, AddressCacheKeys.keyLandmark(), AddressCacheKeys.modeInitial())
                }
            }
        })
    }

    /**
     * Starts the sheet expanded and creates one view per item in list order. Item types that match
     * none of the three keys are skipped. Content views are recorded in contentViews as well as in
     * sheetComponents.
     */
    private fun setupBottomSheet(view: View) {
        bottomSheetLayout = view.findViewById<View>(R.id.bottom_sheet) as LinearLayout
        bottomSheetContentContainer = view.findViewById<View>(R.id.sheet_data_container) as LinearLayout
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetState = BottomSheetBehavior.STATE_EXPANDED
        addressInfo?.bottomSheetItems?.let {
            for (item in it) {
                when (item.type) {
                    AddressCacheKeys.typeContent() -> {
                        val contentSheetView = ContentSheetView(context)
                        contentViews?.add(contentSheetView)
                        sheetComponents?.add(contentSheetView)
                        // Only an item with a default value can become contentView. Any later
                        // content views with defaults are ignored.
                        item.data?.defaultValue?.let {
                            if (contentView == null) {
                                contentView = contentSheetView
                            }
                        }
                        // Content views receive item.data even when it is null. The interaction
                        // and item views below skip setUpConfig when there is no data.
                        contentSheetView.setUpConfig(item.data)
                        contentSheetView.setUpListener(this)
                        bottomSheetContentContainer.addView(contentSheetView)
                    }
                    AddressCacheKeys.typeInteraction() -> {
                        val interactionSheetView = InteractionSheetView(context)
                        sheetComponents?.add(interactionSheetView)
                        interactionSheetView.setUpInteractionListener(this)
                        item.data?.let { interactionSheetView.setUpConfig(it) }
                        bottomSheetContentContainer.addView(interactionSheetView)
                    }
                    AddressCacheKeys.typeItem() -> {
                        val sheetItemView = SheetItemView(context)
                        sheetComponents?.add(sheetItemView)
                        sheetItemView.setUpInteractionListener(this)
                        item.data?.let { sheetItemView.setUpConfig(it) }
                        bottomSheetContentContainer.addView(sheetItemView)
                    }
                }
            }
        }
        // Whenever the sheet reports a state other than expanded, the callback requests expanded
        // again. This includes states set by this class, such as the collapse in adjustMapLayout.
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
    }

    /**
     * Marks the pin as moved before telling the host that the sheet closed.
     */
    override fun onSheetDismissed() {
        viewModel?.setPinMoved(true)
        callbackListener?.onSheetClosed()
    }

    /**
     * Opens nothing when the presenter has no action sheet.
     */
    override fun onActionSheetRequested() {
        presenter.getActionSheet()?.let { showActionSheet(it, viewModel?.getAddressId()?.value.orEmpty()) }
    }

    /**
     * Only the flat details and landmark keys are written back to the view model. Changes for any
     * other component type are dropped.
     */
    override fun onComponentChanged(componentType: String, value: String?) {
        if (TextUtils.equals(AddressCacheKeys.keyFlatDetails(), componentType)) {
            viewModel?.setFlatDetails(value)
        }
        if (TextUtils.equals(AddressCacheKeys.keyLandmark(), componentType)) {
            viewModel?.setLandmark(value)
        }
    }

    /**
     * Sends an empty error message to every content view, which clears any error they show.
     */
    override fun notifyContentViews() {
        contentViews?.forEach {
            it.update("", AddressCacheKeys.keyErrorMessage(), AddressCacheKeys.modeUpdate())
        }
    }

    /**
     * Acts only while the sheet is expanded. When the keyboard is up, it is hidden first and the
     * map shrinks 100 ms later, after the keyboard has had time to close.
     */
    override fun onSheetExpandedCheck() {
        bottomSheetBehavior?.let {
            if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                val params = mapContainer.layoutParams
                if (keyboardVisible) {
                    DimenUtils.hideKeyboard(activity)
                    Handler().postDelayed(Runnable { adjustMapLayout(params, DimenUtils.dpToPx(110)) }, 100)
                } else {
                    adjustMapLayout(params, DimenUtils.dpToPx(110))
                }
            }
        }
    }

    /**
     * The location receiver callbacks below have empty bodies. Results from the permission manager
     * change nothing in this fragment; centring goes through centerOnCurrentLocation instead.
     */
    override fun onLocationFetchStarted() {

    }

    override fun onPermissionStateChanged(permissionState: String) {

    }

    override fun onLocationReceived(mCurrentLocation: Location) {

    }

    override fun onLocationError() {}
    override fun onLocationUnavailable() {}
    override fun onLocationSearchStarted() {}

    override fun onCityLocationReceived(citiesData: CitiesData, mCurrentLocation: Location) {

    }

    /**
     * Shrinks the map to leave offset pixels for the sheet, plus 10 dp of overlap. For example, a
     * 1900 px container with offset 330 px and 10 dp = 30 px gives a height of 1900 − 330 + 30 =
     * 1600 px. The resize is skipped when the map view is missing, but the loader and text updates
     * below always run.
     */
    fun adjustMapLayout(params : ViewGroup.LayoutParams, offset : Int){
        mapFragment.apply {
            if(view != null && view?.layoutParams != null) {
                val mapParams = view!!.layoutParams
                bottomSheetBehavior?.setPeekHeight(offset)
                params.height = (container.height - offset + DimenUtils.dpToPx(10))
                mapParams.height = params.height
                view!!.layoutParams = mapParams
                // Relies on mapContainer having a LayoutTransition, so the height change animates.
                mapContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                mapContainer.layoutParams = params
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        keyboardVisible = false
        // A new animation is built each time because hideBounceLoader cancels and resets the
        // previous one.
        setupBounceAnimation()
        bounceLoader.visibility = View.VISIBLE
        sheetComponents?.forEach {
            // Every component shows the locating text in its title and subtitle, and its
            // description is cleared, until a geocode result replaces them.
            it.update(getString(R.string.locating_pin), AddressCacheKeys.keyAddressTitle(), AddressCacheKeys.modeUpdate())
            it.update(getString(R.string.locating_pin), AddressCacheKeys.keyAddressSubtitle(), AddressCacheKeys.modeUpdate())
            it.update("", AddressCacheKeys.keyAddressDescription(), AddressCacheKeys.modeUpdate())
        }
        movePinLayout.visibility = View.GONE
    }

    /**
     * Slides the loader horizontally from 0 to 95% of the parent's width and back. Each leg takes
     * 1000 ms with accelerate-decelerate easing, repeating without end.
     */
    private fun setupBounceAnimation(){
        bounceAnimation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.95f,
                                             Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f)
        bounceAnimation.duration = 1000
        bounceAnimation.repeatCount = Animation.INFINITE
        bounceAnimation.repeatMode = Animation.REVERSE
        bounceAnimation.interpolator = AccelerateDecelerateInterpolator()
        bounceLoader.animation = bounceAnimation
    }

    /**
     * Waits 1000 ms before hiding, so the loader stays visible for at least that long after a
     * result.
     */
    private fun hideBounceLoader(){
        Handler().postDelayed(Runnable {
            bounceLoader.visibility = View.INVISIBLE
            bounceAnimation.cancel()
            bounceAnimation.reset()
        },1000)
    }

    /**
     * Repeats the permission check and shows a toast and stops when neither permission is held.
     * When the last known location is null, the camera does not move and no success event is sent.
     */
    @SuppressLint("MissingPermission")
    internal fun centerOnCurrentLocation() {
        locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        locationCriteria = Criteria()
        if (permissionManager?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!!) {
            // do nothing
        } else if (permissionManager?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)!!) {
            // do nothing
        } else {
            Toast.makeText(activity!!, "Not have permission to center zoom",
                           Toast.LENGTH_LONG).show()
            return
        }

        if (googleMap?.isMyLocationEnabled != true) {
            googleMap?.isMyLocationEnabled = true
        }

        // Passing false to getBestProvider lets it pick a provider even if that provider is
        // disabled.
        currentLocation = locationManager?.getLastKnownLocation(locationManager?.getBestProvider(locationCriteria, false))
        if (currentLocation != null) {
            // The second animateCamera call follows at once and replaces this one, ending at zoom
            // 18 with bearing −5 and tilt 10.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentLocation?.latitude ?: 0.0, currentLocation?.longitude ?: 0.0), 13.0f))
            val cameraPosition = CameraPosition.Builder().target(LatLng(currentLocation?.latitude ?: 0.0, currentLocation?.longitude ?: 0.0)).zoom(18.0f).bearing(-5f).tilt(10f).build()
            googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            viewModel?.setPinMoved(true)
            presenter.setPinMoving(true)
            presenter.setAutoDetected(true)
            trackEventWithValue(AnalyticsTriggers.IntegratedMapAutodetectLocationSuccessful, "")
        }

    }

    /**
     * Only user gestures are handled. Camera moves started from code in this class fall outside
     * REASON_GESTURE and trigger nothing here.
     */
    override fun onCameraMoveStarted(cause: Int) {
        when (cause) {
            GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                trackEvent(AnalyticsTriggers.MovedMapPinScrolled)
                when (bottomSheetState) {
                    // These literals match BottomSheetBehavior's collapsed (4) and expanded (3)
                    // constants. bottomSheetState only ever holds expanded, so every gesture
                    // shrinks the map.
                    4, 3 -> {
                        val params = mapContainer.layoutParams
                        if (keyboardVisible) {
                            DimenUtils.hideKeyboard(activity)
                            // Here the wait after hiding the keyboard is 500 ms, compared with 100
                            // ms in onSheetExpandedCheck.
                            Handler().postDelayed(Runnable { adjustMapLayout(params, DimenUtils.dpToPx(110)) },500)
                        } else {
                            adjustMapLayout(params, DimenUtils.dpToPx(110))
                        }
                    }
                }
                // A gesture marks the pin as moved in the host, the view model and the presenter,
                // and clears the auto-detected flag that centerOnCurrentLocation sets.
                callbackListener?.onPinMoved(true, true)
                viewModel?.setPinMoved(true)
                presenter.setPinMoving(true)
                presenter.setAutoDetected(false)
                trackEventWithValue(AnalyticsTriggers.IntegratedMapMovedPinClicked, "")
            }
        }
    }

    override fun onCameraMove() {
       if (collapseOnCameraMove) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Empty because onMapReady attaches cameraIdleListener, not this fragment, as the idle
     * listener. That separate listener runs the geocoding.
     */
    override fun onCameraIdle() {

    }

    override fun getHostContext(): Context? {
        return context
    }

    /**
     * The positional arguments carry the presenter's city-change flag, category, search radius and
     * source, along with requestCode. Results arriving on LocationResultBus are handled in
     * onLocationResult.
     */
    override fun onChangeLocationClicked() {
        trackEvent(AnalyticsTriggers.SelectedChangeLocationClicked)
        trackEventWithValue(AnalyticsTriggers.IntegratedMapChangeLocalityClicked, "")
        LocationSelectionNavigator.openLocationScreen(context, 1, true,
                                        presenter.isCityChangeEnabled(), presenter.getCategory(), false,
                                        false, presenter.getSearchRadius(), presenter.getSource(), false,
                                        requestCode, activity!!)
    }

    override fun onSearchCleared() {

    }

    override fun onRetryRequested() {

    }

    override fun onSheetAnimationEnd() {

    }

    override fun onPermissionDenied() {

    }

    override fun onLocationSettingsRequired() {

    }

    /**
     * Sets up the map and then places the camera. It applies a −50 px bottom padding and a minimum
     * zoom of 13, and turns off tilt, the compass and the built-in location button. The
     * my-location layer is enabled only with a location permission.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        trackEvent(AnalyticsTriggers.ViewedMapViewed)
        this.googleMap = googleMap

        googleMap?.setPadding(0,0,0,-50)
        googleMap?.setMinZoomPreference(13f)
        googleMap?.setOnCameraMoveListener(this)
        googleMap?.setOnCameraMoveStartedListener(this)
        googleMap?.setOnCameraIdleListener(cameraIdleListener)

        val uiSettings = googleMap?.uiSettings
        uiSettings?.isTiltGesturesEnabled = false
        uiSettings?.isCompassEnabled = false
        uiSettings?.isMyLocationButtonEnabled = false

        if (permissionManager?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!!
                || permissionManager?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)!!) {
            googleMap?.isMyLocationEnabled = true
        }
        // A fresh Location with zero coordinates, which finishMapReady fills in before it calls
        // updateLocation.
        currentLocation =  Location("")
        finishMapReady()
    }

    /**
     * Places the camera by priority. Stored coordinates in the view model come first. Next is the
     * repository's location state, which is also reported to the host. Then comes the device
     * location if a permission is held. Otherwise, after 100 ms, it animates to currentLocation's
     * coordinates.
     */
    @SuppressLint("MissingPermission")
    private fun finishMapReady(){
        if (viewModel?.getLatitude()?.value != null && viewModel?.getLongitude()?.value != null){
            currentLocation?.latitude = viewModel?.getLatitude()?.value!!
            currentLocation?.longitude = viewModel?.getLongitude()?.value!!
            moveCameraTo(currentLocation!!.latitude, currentLocation!!.longitude)
        } else{
            val locationState = LocationRepository.locationState().value
            if (locationState != null) {
                var subSublocality = ""
                var sublocality = ""
                var locality = ""
                var polygonLocationId = ""
                locationState.displayAddress?.let {
                    subSublocality = it.subSublocality ?: ""
                    sublocality = it.sublocality ?: ""
                    locality = it.locality ?: ""
                    polygonLocationId = it.polygonLocationId ?: ""
                }
                // The repository's display address parts default to empty strings. The state,
                // elevation and incomplete-address slots are filled in the order AddressCallback
                // declares.
                callbackListener?.onLocationSelected(locationState.latitude!!.toDouble(), locationState.longitude, locationState.completeAddress, sublocality,
                        locationState.locationName, locationState.cityName, locationState.stateName,
                        locationState.countryName, locationState.postalCode, null, null, presenter.isMobileCapture(),
                        true, subSublocality, locality, polygonLocationId)
                moveCameraTo(locationState.latitude!!.toDouble(), locationState.longitude)
                currentLocation?.latitude = locationState.latitude!!.toDouble()
                currentLocation?.longitude = locationState.longitude
            } else {
                if (permissionManager?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!!
                        || permissionManager?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)!!) {
                    locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    locationCriteria = Criteria()
                    // The map's own location is preferred. The last known location from the best
                    // provider is used only when the map has none.
                    if (googleMap?.myLocation == null) {
                        currentLocation = locationManager?.getLastKnownLocation(
                                locationManager?.getBestProvider(locationCriteria, false))
                    } else {
                        currentLocation = googleMap?.myLocation
                    }
                    if (currentLocation != null) {
                        moveCameraTo(currentLocation!!.latitude, currentLocation!!.longitude)
                    }
                } else {
                    Handler().postDelayed({
                        animateCameraTo(currentLocation?.latitude, currentLocation?.longitude)
                    }, 100)
                }
            }
        }

        // Runs on every branch, so the presenter always receives a location once the map is ready.
        updateLocation(currentLocation!!)
        val mapHeight = mapContainer.height
        trackEventWithValue(AnalyticsTriggers.IntegratedMapLoadPageLoaded, "")
    }

    /**
     * Two instant moves that end at zoom 18 with bearing 50 and tilt 10. The animated paths in
     * this class use bearing −5 instead. Requires googleMap to be set.
     */
    fun moveCameraTo(latitude: Double, longitude: Double) {
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 13.0f))
        val cameraPosition = CameraPosition.Builder().target(LatLng(latitude, longitude)).zoom(18.0f).bearing(50f).tilt(10f).build()
        googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    fun animateCameraTo(latitude: Double?, longitude: Double?) {
        // Each null coordinate is replaced by its own fixed constant, independently of the other.
        val cameraPosition = CameraPosition.Builder().target(LatLng(latitude ?: 28.61429884, longitude ?: 77.2057315)).zoom(18.0f).bearing(-5f).tilt(10f).build()
        googleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    private fun observeLocationResults(){
        LocationResultBus.getLocationResults().observe(this, Observer {
            // Null results are filtered here, so onLocationResult's null branch is not reached
            // through this observer.
            if (it != null) {
                onLocationResult(it)
            }
        })
    }

    /**
     * Applies a place chosen on the location screen. It reports the place to the host, recentres
     * the map and tells the presenter. It then clears the pin-moved state and hides the loader,
     * because the pin now sits on a chosen place.
     */
    private fun onLocationResult(
            locationScreenResult: LocationScreenResult?
    ) {
        movePinLayout.visibility = View.VISIBLE
        if (locationScreenResult == null) {
            LoadingIndicator.showLoader(true)
            return
        }
        val latitude = locationScreenResult.latitude
        trackEvent(AnalyticsTriggers.SuccessfulMapAutodetectAuto)

        var sublocality = ""
        var sub_sublocality = ""
        var locality = ""
        var polygonLocationId = ""
        // The four address parts are copied only when sublocality is present. A result with a
        // locality but no sublocality therefore sends empty strings for all four.
        if (locationScreenResult.displayAddress?.sublocality != null) {
            sublocality = locationScreenResult.displayAddress?.sublocality ?: ""
            sub_sublocality = locationScreenResult.displayAddress?.subSublocality ?: ""
            locality = locationScreenResult.displayAddress?.locality ?: ""
            polygonLocationId = locationScreenResult.displayAddress?.polygonLocationId ?: ""
        }

        callbackListener?.onLocationSelected(
                latitude,
                locationScreenResult.longitude,
                locationScreenResult.formattedAddress,
                sublocality,
                locationScreenResult.locality,
                locationScreenResult.city,
                null,
                locationScreenResult.countryCode,
                locationScreenResult.pincode,
                null,
                null,
                presenter.isMobileCapture(),
                true,
                sub_sublocality,
                locality,
                polygonLocationId
        )

        currentLocation = Location("").apply {
            this.latitude = locationScreenResult.latitude
            this.longitude = locationScreenResult.longitude
        }
        // If the map is not ready yet, the camera is left alone but the location is still stored
        // and passed to updateLocation.
        googleMap?.also {
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentLocation!!.latitude, currentLocation!!.longitude), 13.0f))
            val cameraPosition = CameraPosition.Builder().target(LatLng(currentLocation!!.latitude, currentLocation!!.longitude))
                    .zoom(18.0f).bearing(-5f).tilt(10f).build()
            it.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        }
        updateLocation(currentLocation!!)
        viewModel?.setPinMoved(false)
        presenter.setPinMoving(false)
        LoadingIndicator.showLoader(false)
    }

    /**
     * Expands the sheet and gives the map the space above it, plus 10 dp. For example, a 1900 px
     * container with a 700 px sheet and 10 dp = 30 px gives 1900 − 700 + 30 = 1230 px.
     */
    override fun expandMapSheet(source: String) {
        mapFragment.apply {
            if (view != null && view!!.layoutParams != null) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetState = BottomSheetBehavior.STATE_EXPANDED
                val params = mapContainer.layoutParams
                val mapParams = mapFragment.view!!.layoutParams
                params.height = (container.height - bottomSheetLayout.height + DimenUtils.dpToPx(10))
                mapParams.height = params.height
                view!!.layoutParams = mapParams
                mapContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                mapContainer.layoutParams = params
            }
        }
        if(source != sourceTag){
            trackEventWithValue(AnalyticsTriggers.IntegratedMapAddmoredetailsClicked,"")
        }
    }

    /**
     * Requires an activity. The listener is attached right after show, on the same instance.
     */
    private fun showActionSheet(sheet: ActionBottomSheet?, sourcePage: String?) {
        AddressActionSheet.newInstance(sheet, sourcePage.orEmpty()).also {
            it.show(activity?.supportFragmentManager!!, AddressActionSheet.TAG)
            it.setListener(this)
        }
    }

    /**
     * Passes the location to the presenter. In edit mode, it also passes the map's current target,
     * or 0.0 for each coordinate when the map or its position is absent. It reads isEditMode with
     * !!, so callbackListener must be set.
     */
    private fun updateLocation(location: Location) {
        presenter.setCurrentLocation(location)
        if (callbackListener?.isEditMode()!! || viewModel!!.isEditingAddress()) {
            val latitude = googleMap?.cameraPosition?.target?.latitude ?: 0.0
            val longitude = googleMap?.cameraPosition?.target?.longitude ?: 0.0
            presenter.onCameraTargetChanged(latitude, longitude)
        }
        if(bounceLoader.visibility == View.VISIBLE){
            hideBounceLoader()
        }
    }

    /**
     * An empty title is passed as null. Pressing the positive button runs AlertDialogResponse.
     */
    override fun showAlert(title: String, message: String) {
        UcAlertDialog.showDialogWithButtons(activity, AlertDialogResponse(), message,
                if (TextUtils.isEmpty(title)) null else title, true, getString(R.string.okay), null, true)

    }

    /**
     * Reached from LocationAddressReceiver after a camera-idle fetch. The host and the presenter
     * hear about the address only when the presenter reports that the coordinates changed. Unlike
     * the other paths, subSublocality stays null here when no display address exists.
     */
    fun onAddressDetailsFetched(addressDetails: AddressFetcher.AddressDetails?) {
        if (callbackListener?.isEditMode()!! || viewModel!!.isEditingAddress()) {
            val latitude = googleMap?.cameraPosition?.target?.latitude ?: 0.0
            val longitude = googleMap?.cameraPosition?.target?.longitude ?: 0.0
            presenter.onCameraTargetChanged(latitude, longitude)
        }
        if (presenter.hasLocationChanged(addressDetails!!.latitude, addressDetails.longitude)) {
            var subSublocality: String? = null
            var sublocality = ""
            var locality = ""
            var polygonLocationId = ""
            if (addressDetails.displayAddress != null) {
                subSublocality = addressDetails.displayAddress?.subSublocality
                sublocality = addressDetails.displayAddress?.sublocality ?: ""
                locality = addressDetails.displayAddress?.locality ?: ""
                polygonLocationId = addressDetails.displayAddress?.polygonLocationId ?: ""
            }
            callbackListener?.onLocationSelected(addressDetails.latitude, addressDetails.longitude, addressDetails.displayAddress?.address,
                    sublocality, addressDetails.locality, addressDetails.locality, addressDetails.stateName,
                    addressDetails.country, addressDetails.postalCode, null,
                    presenter.isIncompleteAddress(), presenter.isMobileCapture(), true, subSublocality, locality,
                    polygonLocationId)
            presenter.onAddressFetched(addressDetails)
        }
        // A collapsed sheet tells the host that the pin moved, with the presenter's mobile-capture
        // flag as the second argument.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            callbackListener?.onPinMoved(true, presenter.isMobileCapture())
        }
        if (bounceLoader.visibility == View.VISIBLE) {
            hideBounceLoader()
        }
    }

    /**
     * Tags the event with the presenter's source, the address id and the address state argument.
     * The state is cast to String, so that argument must be present.
     */
    override fun trackEvent(analyticsTriggers: AnalyticsTriggers) {
        val analyticsProps = AnalyticsProps()
        analyticsProps.setSource(presenter.getSource())
        analyticsProps.put("address_id", viewModel?.getAddressId()?.value)
        analyticsProps.put("address_state", arguments?.get(ADDRESS_STATE_KEY) as String)
        AnalyticsHolder.trackEvent(analyticsTriggers, analyticsProps)
    }

    /**
     * Tags the event with the category, source and city key. Every caller in this class passes an
     * empty value, so no event value is set for them.
     */
    override fun trackEventWithValue(event: AnalyticsTriggers, eventValue: String) {
        val analyticsProps = AnalyticsProps()
        analyticsProps.setCategoryKey(presenter.getCategory())
        analyticsProps.setSource(presenter.getSource())
        analyticsProps.setCityKey(viewModel?.getCityKey()?.value)
        if (!TextUtils.isEmpty(eventValue)) {
            analyticsProps.setEventValue(eventValue)
        }
        AnalyticsHolder.trackEvent(event, analyticsProps)
    }

    /**
     * Uses the same tags as trackEvent, but logs a named event through PageEventTracker.
     */
    private fun trackAddressEvent(eventName: String) {
        val analyticsProps = AnalyticsProps()
        analyticsProps.setSource(presenter.getSource())
        analyticsProps.put("address_id", viewModel?.getAddressId()?.value)
        analyticsProps.put("address_state", arguments?.get(ADDRESS_STATE_KEY) as String)
        PageEventTracker.logEvent(eventName, analyticsProps)
    }

    /**
     * Inner, so the positive button can read and change the fragment's location state and camera.
     */
    inner class AlertDialogResponse : UcAlertDialog.UcDialogReceiver() {
        override fun positiveClicked() {
            // Recenters the map on the stored coordinates, else on the last known location state.
            if (viewModel?.getLatitude()?.value != null && viewModel?.getLongitude()?.value != null){
                currentLocation = Location("")
                currentLocation?.latitude = viewModel?.getLatitude()?.value!!
                currentLocation?.longitude = viewModel?.getLongitude()?.value!!
                val addressTitle = viewModel?.getAddressTitle()?.value!!
                animateCameraTo(currentLocation?.latitude, currentLocation?.longitude)
            }
            else{
                // This branch reuses the existing currentLocation object and overwrites its
                // coordinates rather than creating a new one.
                val locationState = LocationRepository.locationState().value
                if (locationState != null) {
                    var sublocality = ""
                    var subSublocality = ""
                    var locality = ""
                    var polygonLocationId = ""
                    locationState.displayAddress?.let {
                        sublocality = it.sublocality ?: ""
                        subSublocality = it.subSublocality ?: ""
                        locality = it.locality ?: ""
                        polygonLocationId = it.polygonLocationId ?: ""
                    }
                    callbackListener?.onLocationSelected(locationState.latitude!!.toDouble(), locationState.longitude, locationState.completeAddress, sublocality,
                            locationState.locationName, locationState.cityName, locationState.stateName,
                            locationState.countryName, locationState.postalCode, null, null, presenter.isMobileCapture(),
                        true, subSublocality, locality, polygonLocationId)
                    animateCameraTo(locationState.latitude!!.toDouble(), locationState.longitude)
                    currentLocation?.latitude = locationState.latitude!!.toDouble()
                    currentLocation?.longitude = locationState.longitude
                }
            }
            // Runs for both branches. The presenter receives whatever currentLocation holds after
            // them.
            updateLocation(currentLocation!!)
        }
    }

    /**
     * Shows the loader on every idle and geocodes the map centre. The flag turns false only when a
     * skip happens, so exactly one idle is skipped: the first one at which the view model holds a
     * saved address. That keeps the saved address instead of geocoding the initial camera
     * position.
     */
    fun createCameraIdleListener() {
        var isFirstLoad = true
        cameraIdleListener = GoogleMap.OnCameraIdleListener {
            LoadingIndicator.showLoader(true)
            val target = googleMap!!.cameraPosition.target

            if (isFirstLoad && viewModel?.getSavedAddress() != null) {
                isFirstLoad = false
                return@OnCameraIdleListener
            }

            // The receiver holds the fragment weakly, so a pending fetch does not keep it alive.
            // Its result arrives in onAddressDetailsFetched.
            AddressFetcher.enqueueFetch(activity as AppCompatActivity, target.latitude, target.longitude,
                             LocationAddressReceiver(WeakReference(this)),
                             1)
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mapFragment.onStart()
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.setCurrentPage(EventPages.ADDRESS)
        // Reattaches the idle listener that onPause removed.
        googleMap?.setOnCameraIdleListener(cameraIdleListener)
        mapFragment.onResume()
    }

    @Subscribe
    @SuppressLint("MissingPermission")
    fun onEventMainThread(ucEventMessage: UcEventMessage) {
        // A permission result event turns on the map's my-location layer, but only when the
        // permission manager exists.
        if (ucEventMessage.type === UcEvents.ON_PERMISSION_RESULT) {
            if (permissionManager != null) {
                googleMap?.isMyLocationEnabled = true
            }
        }
    }

    override fun onPause() {
        mapFragment.onPause()
        // Detaching the idle listener stops camera idles during the pause from starting fetches.
        googleMap?.setOnCameraIdleListener(null)
        super.onPause()

    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The presenter is stopped after the EventBus unregistration and before the map fragment
        // stops.
        presenter.onStop()
        mapFragment.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same listener instance that setupListeners added to the container.
        container.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        container.viewTreeObserver.dispatchOnGlobalLayout()
    }

    override fun onLowMemory() {
        mapFragment.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroy() {
        mapFragment.onDestroy()
        super.onDestroy()
    }

    /**
     * Arguments to onLocationSelected are positional, with sixteen parameters in a fixed order, so
     * every caller must keep the same order.
     */
    // Permission answers asked through the base fragment go to the location permission manager.
    override fun onPermissionResult(result: Map<String, Boolean>) { permissionManager?.onPermissionResult(result) }
    /**
     * Permission requests from the permission manager go through the base fragment's
     * requestPermission.
     */
    override fun handlePermission(permission: String) = requestPermission(permission)

    /**
     * The host contract. onLocationSelected is called from finishMapReady, onLocationResult,
     * onAddressDetailsFetched and the alert's positive button, each time with the fields in
     * declaration order.
     */
    interface AddressCallback {
        fun onLocationSelected(
            latitude: Double,
            longitude: Double,
            address: String?,
            sublocality: String?,
            sublocalityId: String?,
            cityName: String?,
            state: String?,
            country: String?,
            zipCode: String?,
            elevation: Double?,
            incompleteAddress: Boolean?,
            mobileCapture: Boolean?,
            pinned: Boolean?,
            subSublocality: String?,
            locality: String?,
            polygonRevisionId: String?
        )

        // Called from onSheetDismissed after the view model marks the pin as moved.
        fun onSheetClosed()

        // Read with !! by updateLocation and onAddressDetailsFetched, so it must answer whenever
        // those run.
        fun isEditMode(): Boolean

        // Called with true, true after a user gesture, and with true plus the mobile-capture flag
        // when a geocode result arrives while the sheet is collapsed.
        fun onPinMoved(collapseMapSheet: Boolean, collapseOnCameraMove: Boolean)
    }

    /**
     * Forwards AddressFetcher results to the fragment through a weak reference. A result is
     * dropped when the fragment has been collected, is detached, or the data is null. The result
     * code is not examined.
     */
    @SuppressLint("ParcelCreator")
    private class LocationAddressReceiver(callback: WeakReference<NewCustomAddressDetailsFragment>) : AddressFetcher.AddressResultReceiver() {

        private val fragmentRef: WeakReference<NewCustomAddressDetailsFragment> = callback

        override fun result(resultCode: Int, resultData: AddressFetcher.AddressDetails?) {
            val fragment = fragmentRef.get()
            if (fragment != null && !fragment.isDetached && resultData != null) {
                fragment.onAddressDetailsFetched(resultData)
            }
        }
    }

}
