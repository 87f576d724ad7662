/*
 * Runs an address-details screen in which a map pin under a fixed crosshair picks a location and a
 * bottom sheet holds the address, name, phone and nickname fields. When the map camera goes idle,
 * the fragment asks AddressFetcher to reverse-geocode the camera target. The answer comes back
 * through LocationAddressReceiver into handleAddressDetails, which passes the fields to the host
 * Callback and the presenter. A user gesture on the map collapses the sheet and starts a bouncing
 * loader; expanding the sheet shrinks the map to the space above it, and sheetState mirrors the
 * sheet so each resize runs once. Field edits go into an AddressViewModel shared through the
 * parent fragment, so onViewCreated must create the presenter and view model before binding views
 * that read them.
 */
package com.welbevia.welbevia.ucaddress.add_address.address_details

import android.Manifest
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.KeyListener
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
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
import com.google.android.material.textfield.TextInputLayout
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.analytics_client.ucanalytics.EventPages
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.compass.LocationPermissionManager
import com.welbevia.welbevia.ucshared.extras.CitiesData
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucaddress.NickNameType
import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import com.welbevia.welbevia.ucshared.common.RequestType as UcEvents
import com.welbevia.welbevia.ucshared.location.LocationScreenResult
import com.welbevia.welbevia.ucshared.models.NameData
import com.welbevia.welbevia.ucshared.models.create_request.ActionBottomSheet
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.lang.ref.WeakReference
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade as AnalyticsHolder
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import lib.app.analytics.events.PageEventTracker
import lib.app.analytics.events.PageEventTracker as ViewEventTracker
import com.welbevia.welbevia.compass.LocationCodeUtilImpl as CountryConfig
import com.welbevia.welbevia.core.R
import lib.app.modules.location.AddressBundle
import lib.app.modules.location.ui.ActionSheetDialogFragment
import lib.app.modules.location.ui.details.AddressPresenter
import lib.app.modules.location.ui.details.AddressPresenterImpl
import lib.app.modules.location.ui.details.AddressView
import lib.app.modules.location.ui.details.SheetComponentListener
import shared.platform.app.address.add.viewmodel.AddressViewModel
import lib.app.modules.shared.DimenProvider
import app.platform.client.base.ui.BaseAddressFragment
import app.customer.modules.shared.tracing.PageTracer
import com.welbevia.welbevia.ucshared.common.RequestResult as UcEventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import lib.app.modules.shared.location.LoadingIndicator
import lib.app.modules.shared.location.LocationRepository
import lib.app.modules.shared.location.LocationState
import lib.app.modules.shared.util.InputValidator
import com.welbevia.welbevia.ucshared.utils.LocationResultHolder as LocationResultBus

class NewAddressDetailsFragment : BaseAddressFragment(), AddressView, OnMapReadyCallback,
  GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener,
  GoogleMap.OnCameraIdleListener, AdapterView.OnItemSelectedListener,
  View.OnClickListener, SheetComponentListener, TextWatcher, ActionSheetDialogFragment.ActionSheetHost,
  ActivityCompat.OnRequestPermissionsResultCallback,
  LocationPermissionManager.LocationResultReceiver {
	/**
	 * Stays null until initBottomSheet runs. handleAddressDetails and collapseMapSheet read its
	 * live state, while most other paths check the sheetState copy instead.
	 */
	@Suppress("MemberVisibilityCanBePrivate")
	var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

	/**
	 * Root layout whose height is the base of every map-height calculation; it also hosts the
	 * global layout listener that detects the keypad.
	 */
	private lateinit var container: CoordinatorLayout
	/**
	 * Its layoutParams.height is always set together with the map fragment view's height, and
	 * LayoutTransition.CHANGING is enabled before each assignment so the resize animates.
	 */
	private lateinit var mapContainer: ConstraintLayout

	/**
	 * Shows the locality title from the view model or geocoder, switches to the "locating" string
	 * while the pin moves, and opens location selection when tapped.
	 */
	private lateinit var locationText: UCEditText
	/**
	 * Its KeyListener is kept in its tag and cleared, so the field cannot be typed into until the
	 * sheet is expanded and the listener is restored from the tag.
	 */
	private lateinit var addressInput: UCEditText
	private lateinit var phoneNumberInput: UCEditText
	private lateinit var phoneCodeText: UCTextView
	private lateinit var nicknameInput: UCEditText
	private lateinit var userNameInput: UCEditText
	private lateinit var movePinLayout: LinearLayout
	private lateinit var saveAsLayout: RelativeLayout
	private lateinit var saveAsType: LinearLayout
	private lateinit var selectHome: UCTextView
	private lateinit var selectOffice: UCTextView
	private lateinit var selectOthers: UCTextView
	private lateinit var cancelSaveText: UCTextView
	/**
	 * Shown by collapseMapToPeek while the pin moves, and hidden one second after an address or
	 * location text arrives.
	 */
	private lateinit var bounceLoader: View
	private lateinit var bottomSheetLayout: LinearLayout

    /**
     * Constants, variables and flags
     */
    private val requestCode = 111
    private val fragmentTag = "new_address_details_fragment"
    /**
     * Only the global layout listener sets this to true. The collapse and expand paths reset it to
     * false, and it picks between the delayed and direct collapse and between the short and long
     * map animation.
     */
    private var isKeyboardVisible = false

    /**
     * Own copy of the sheet state, starting at 0 until initBottomSheet sets it to STATE_COLLAPSED.
     * onStateChanged compares against it so a resize happens only when the state really changes.
     */
    private var sheetState = 0
    /**
     * initPhoneFields replaces this value with the country data for the current country code.
     */
    private var selectedCountry: CountriesData? = CountriesData()

	/**
	 * Created only when the arguments carry argData and a parent fragment exists. Several methods
	 * dereference it with !!, so they need that setup.
	 */
	private var presenter: AddressPresenter? = null

	/**
	 * Set either through setCallback or in onAttach when the host context implements Callback.
	 */
	private var callback: Callback? = null
	/**
	 * Kept in a field so onDestroyView can unregister the same listener instance.
	 */
	private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Obtained from the parent fragment's ViewModelProvider, so the parent and this fragment share
     * one instance.
     */
    private var viewModel: AddressViewModel? = null
    private lateinit var mapFragment: SupportMapFragment
    private var googleMap: GoogleMap? = null
	/**
	 * Built in createCameraIdleListener. It is attached to the map in onMapReady and onResume and
	 * detached in onPause, so no geocode fetch starts while the fragment is paused.
	 */
	private var cameraIdleListener: GoogleMap.OnCameraIdleListener? = null
	private var rootView: View? = null
	private var shouldCollapseOnMove = false
	private lateinit var bounceAnimation: TranslateAnimation
	/**
	 * Set when the address field is tapped while the sheet is collapsed. expandMapToContainer
	 * consumes it to turn on editing and the keyboard, then clears it.
	 */
	private var wasEditingAddress = false
	private var currentLocationButton: IconTextView? = null
    private var currentLocation: Location? = null
    private var locationManager: LocationManager? = null
    private var locationCriteria: Criteria? = null
    private var locationPermissionManager: LocationPermissionManager? = null

    /**
     * Jumps with no animation: first to the target at zoom 12, then to a camera at the same target
     * with zoom 12, bearing 50 and tilt 10. googleMap must already be ready.
     */
    private fun moveCameraToLatLng(updatedLatitude: Double, updatedLongitude: Double) {
        googleMap!!.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(updatedLatitude, updatedLongitude), 12f))
        val cameraPosition = CameraPosition.Builder().
            target(LatLng(updatedLatitude, updatedLongitude)).zoom(12f).bearing(50f).tilt(10f).build()
        googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Animates to zoom 18, bearing -5 and tilt 10. A null latitude or longitude is each replaced
     * by its fixed fallback coordinate, so a missing fix still gives a target.
     */
    private fun animateCameraToLatLng(updatedLatitude: Double?, updatedLongitude: Double?) {
        val cameraPosition = CameraPosition.Builder().target(LatLng(updatedLatitude ?: 28.61429884, updatedLongitude ?: 77.2057315)).
            zoom(18f).bearing(-5f).tilt(10f).build()
        googleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

	/**
	 * Highlights exactly one tag, or none for NONE. Every type other than NONE, HOME and OFFICE
	 * selects Others and also swaps the chips for the free-text "save as" layout.
	 */
	private fun updateNickNameSelection(nickNameType: NickNameType) {
		when (nickNameType) {
			NickNameType.NONE -> {
				deselectTag(selectHome)
				deselectTag(selectOffice)
				deselectTag(selectOthers)
			}
			NickNameType.HOME -> {
				selectTag(selectHome)
				deselectTag(selectOffice)
				deselectTag(selectOthers)
			}
			NickNameType.OFFICE -> {
				selectTag(selectOffice)
				deselectTag(selectHome)
				deselectTag(selectOthers)
			}
			else -> {
				selectTag(selectOthers)
				deselectTag(selectHome)
				deselectTag(selectOffice)
				/* Show the save as EditText */
				showSaveAsLayout()
			}
		}
	}

	/**
	 * Opens the location screen with the presenter's flow flags and a screen version that defaults
	 * to 2f. The result comes back through LocationResultBus, which observeLocationResult watches.
	 */
	private fun openLocationSelection() {
		AddressBundle.openLocationScreen(context, 1,
			true,
			presenter!!.isEditFlow(),
			presenter!!.source(),
			false,
			false,
			presenter?.screenVersion() ?: 2f,
			presenter!!.categoryKey(), false, requestCode, activity!!)
	}

	/**
	 * The observer is bound to this fragment's lifecycle, and a null result is dropped before it
	 * reaches handleLocationResult.
	 */
	private fun observeLocationResult() {
	  LocationResultBus.getLocationResults().observe(this, Observer<LocationScreenResult?> { locationScreenResult ->
	    if (locationScreenResult != null) {
        handleLocationResult(locationScreenResult)
	    }
		})
	}

    /**
     * Applies a location chosen on the location screen. It pushes the fields to the parent,
     * recenters the map and shows the chosen text. The pin-moved and location-changed flags are
     * cleared because the point did not come from dragging the map.
     */
    private fun handleLocationResult(locationScreenResult: LocationScreenResult?) {
        movePinLayout.visibility = View.VISIBLE
        if (locationScreenResult != null) {
            this.logEvent(AnalyticsTriggers.SuccessfulMapAutodetectAuto)
            // As LocationScreenActivity hands them (and onboarding reads them): the locality as city, the city's name as
            // buildingName, the state as landmark and the formatted address as houseNumber (formattedAddress holds the country id).
            callback?.updateParentViewModel(
                locationScreenResult.latitude, locationScreenResult.longitude, locationScreenResult.city,
                locationScreenResult.buildingName, locationScreenResult.landmark, locationScreenResult.houseNumber,
                locationScreenResult.countryCode, null, locationScreenResult.subtitle,
                locationScreenResult.accuracy.toDouble(), locationScreenResult.isPinned, presenter?.isExistingAddress(), true
            )
            // A fresh Location that holds only the chosen coordinates, later handed to the
            // presenter through updateLocationText.
            currentLocation = Location("")
            currentLocation?.latitude = locationScreenResult.latitude
            currentLocation?.longitude = locationScreenResult.longitude
            // Jumps to zoom 12 over the point, then animateCameraToLatLng zooms in to 18 with an
            // animation. Before the map is ready, the camera step is skipped.
            googleMap?.let {
                it.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(currentLocation!!.latitude, currentLocation!!.longitude), 12f))
                animateCameraToLatLng(currentLocation!!.latitude, currentLocation!!.longitude)
            }

            updateLocationText(currentLocation!!, locationScreenResult.houseNumber)
            // Expands the sheet one second later if it is collapsed. Because fragmentTag is passed
            // as the source, expandBottomSheet skips its "add more details" analytics event.
            if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                Handler().postDelayed({ expandBottomSheet(fragmentTag) }, 1000)
            }
            viewModel?.setLocationChanged(false)
            presenter?.setPinMoved(false)
            LoadingIndicator.setLoading(false)
        } else {
            LoadingIndicator.setLoading(true)
        }
    }

	/**
	 * A null tenantId becomes an empty string. This fragment is set as the listener, so confirming
	 * calls onActionSheetConfirmed.
	 */
	private fun showActionSheet(actionBottomSheet: ActionBottomSheet?, tenantId: String?) {
		val actionSheetDialogFragment = ActionSheetDialogFragment.newInstance(actionBottomSheet, tenantId ?: "")
		actionSheetDialogFragment.show(activity?.supportFragmentManager!!, ActionSheetDialogFragment.TAG)
		actionSheetDialogFragment.setListener(this)
	}

    /**
     * Reached from LocationAddressReceiver after each camera-idle geocode. The parent gets the
     * locality as location name, the city as both city and complete address, the state, and the
     * country as country name. The parent is updated only when the presenter reports that the
     * coordinates changed. A Callback must be set, because its answer is unwrapped with !!.
     */
    fun handleAddressDetails(addressDetails: AddressFetcher.AddressDetails) {
        // In sync mode or in the update flow, the presenter learns the current camera target. With
        // no map, the target is 0.0, 0.0.
        if (callback?.shouldSyncCameraPosition()!! || viewModel!!.isUpdateFlow()) {
            presenter?.updateCameraTarget(
                googleMap?.cameraPosition?.target?.latitude ?: 0.0,
                googleMap?.cameraPosition?.target?.longitude ?: 0.0
            )
        }
        // Forwards only real moves. If the coordinates match, nothing is pushed and the presenter
        // is not told about the fetch.
        if (presenter?.isLocationChanged(addressDetails.latitude, addressDetails.longitude)!!) {
            callback?.updateParentViewModel(
                addressDetails.latitude, addressDetails.longitude, addressDetails.locality,
                addressDetails.city, addressDetails.stateName, addressDetails.city, null,
                addressDetails.country, addressDetails.displayAddress?.address, LocationRepository.currentAccuracy().toDouble(),
                presenter?.isNewLatLng()!!, presenter?.isExistingAddress(), true
            )

            presenter?.onAddressDetailsFetched(addressDetails)
        }
        // While the sheet rests collapsed, the host is told the card is hidden, with the
        // presenter's existing-address flag as the second argument.
        if (bottomSheetBehavior != null && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
            this.callback?.onCardStateChanged(true, presenter?.isExistingAddress()!!)
        }
        if (bounceLoader.visibility == View.VISIBLE) {
            hideBounceLoader()
        }
    }

    /**
     * Adds the category, address id and address state to each event. argAddressState is cast to
     * String, so the argument set by newInstance must be present.
     */
    override fun logEvent(analyticsTriggers: AnalyticsTriggers) {
        AnalyticsHolder.trackEvent(
            analyticsTriggers, AnalyticsProps().apply {
                setCategoryKey(presenter?.categoryKey())
                setEventKey1("address_id", viewModel?.getAddressId()?.value)
                setEventKey2("address_state", arguments?.get(argAddressState) as String)
            })

    }

	/**
	 * Fades the free-text nickname layout out over 100 ms and sets it GONE when the fade ends. At
	 * the same moment the tag chips become visible and fade in over 300 ms; showSaveAsLayout does
	 * the reverse.
	 */
	private fun showSaveAsType() {
		val slideOut = AnimationUtils.loadAnimation(context, R.anim.fade_out_save_as_layout)
		slideOut.duration = 100
		saveAsLayout.startAnimation(slideOut)
		slideOut.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationEnd(animation: Animation?) {
				saveAsLayout.visibility = View.GONE
			}

			override fun onAnimationRepeat(animation: Animation?) {
			}

			override fun onAnimationStart(animation: Animation?) {
			}
		})

		saveAsType.visibility = View.VISIBLE
		val slideIn = AnimationUtils.loadAnimation(context, R.anim.fade_in_save_as_type)
		slideIn.duration = 300

		saveAsType.startAnimation(slideIn)
	}

	/**
	 * Mirror of showSaveAsType: the chips fade out and go GONE while the free-text layout fades
	 * in. It is reached only through the Others branch of updateNickNameSelection.
	 */
	private fun showSaveAsLayout() {
		val slideOut = AnimationUtils.loadAnimation(context, R.anim.fade_out_save_as_type)
		slideOut.duration = 100
		saveAsType.startAnimation(slideOut)
		slideOut.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationEnd(animation: Animation?) {
				saveAsType.visibility = View.GONE
			}

			override fun onAnimationRepeat(animation: Animation?) {
			}

			override fun onAnimationStart(animation: Animation?) {
			}
		})

		saveAsLayout.visibility = View.VISIBLE
		val slideIn = AnimationUtils.loadAnimation(context, R.anim.fade_in_save_as_layout)
		slideIn.duration = 300

		saveAsLayout.startAnimation(slideIn)
	}

	/**
	 * Sends the same category, address id and address state as logEvent, but through the page
	 * event tracker and keyed by a plain event name.
	 */
	private fun trackViewEvent(event: String) {
		ViewEventTracker.logEvent(
			event, AnalyticsProps().apply {
				setCategoryKey(presenter?.categoryKey())
				setEventKey1("address_id", viewModel?.getAddressId()?.value)
				setEventKey2("address_state", arguments?.get(argAddressState) as String)
			})
	}

    fun setCallback(callbackListener: Callback) {
        this.callback = callbackListener
    }

    /**
     * Always gives the presenter the location, but replaces the shown text only when addressText
     * is non-empty, so an empty title keeps the previous text.
     */
    private fun updateLocationText(location: Location, addressText: String?) {
        presenter?.setLocation(location)

        if (!TextUtils.isEmpty(addressText)) {
            locationText.setText(addressText)
        }
        if (callback?.shouldSyncCameraPosition()!! || viewModel!!.isUpdateFlow()) {
            presenter?.updateCameraTarget(
                googleMap?.cameraPosition?.target?.latitude ?: 0.0,
                googleMap?.cameraPosition?.target?.longitude ?: 0.0
            )
        }
        if (bounceLoader.visibility == View.VISIBLE) {
            hideBounceLoader()
        }
    }

	/**
	 * The phone prefix shows the country's ISD code, and a LengthFilter caps input at that
	 * country's valid number length. If no country data is found, both keep their layout defaults.
	 */
	private fun initPhoneFields(containerView: View) {
		phoneNumberInput = containerView.findViewById(R.id.tv_address_phone)
		phoneCodeText = containerView.findViewById(R.id.tv_address_phone_code)
		selectedCountry = CountryConfig.getCountryData(LoadingIndicator.countryCode())
		selectedCountry?.let {
			phoneCodeText.text = it.isdCode
			phoneNumberInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CountryConfig.getValidLengthForPhoneNumber(it)))
		}
	}


	/**
	 * Builds a two-entry title list with the saved title first, so the spinner's default first
	 * position matches the stored title. Both orders hold the same two entries.
	 */
	private fun initNamePrefixSpinner(rootView: View?) {
		val spinner: Spinner = rootView?.findViewById(R.id.spinner_name_prefix)!!
		spinner.onItemSelectedListener = this

		val categories = ArrayList<String?>()
		val nameData = viewModel?.getNameData()?.title
		// Kotlin's String?.equals returns false for a null title, so a missing title gets the
		// default-first order.
		if (nameData.equals(NameData.FEMALE)) {
			categories.add(context?.getString(R.string.name_prefix_secondary)
				?: NameData.FEMALE)
			categories.add(context?.getString(R.string.name_prefix_default)
				?: NameData.defaultTitle())
		} else {
			categories.add(context?.getString(R.string.name_prefix_default)
				?: NameData.defaultTitle())
			categories.add(context?.getString(R.string.name_prefix_secondary)
				?: NameData.FEMALE)
		}

		val dataAdapter = ArrayAdapter(context!!, R.layout.item_name_prefix_spinner, categories)
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
		spinner.adapter = dataAdapter
	}

	/**
	 * The sheet starts with a 180 dp peek, and every later resize path sets the peek to 110 dp.
	 * onStateChanged does the usual resizing, and onSlide handles a drag down out of the expanded
	 * state.
	 */
	private fun initBottomSheet(containerView: View?) {
		bottomSheetLayout = containerView?.findViewById(R.id.bottom_sheet)!!
		bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
		bottomSheetBehavior?.setPeekHeight(DimenProvider.dpToPx(180))
				sheetState = BottomSheetBehavior.STATE_COLLAPSED
		bottomSheetBehavior?.addBottomSheetCallback(object :
			BottomSheetBehavior.BottomSheetCallback() {

			// Any drag below full expansion hides the keyboard. If the sheet was expanded and is
			// dragged under 80% with no keypad showing, it is treated as collapsed early. Example:
			// with a 1800 px container, a 110 dp peek of 220 px and 10 dp of 20 px, the map
			// becomes 1800 - 220 + 20 = 1600 px tall.
			override fun onSlide(bottomSheet: View, slideOffset: Float) {
				if (slideOffset < 1) {
					DimenProvider.hideKeyboard(activity)
					if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
						val layoutParams = mapContainer.layoutParams
						if (slideOffset < 0.8f && !isKeyboardVisible) {
							sheetState = BottomSheetBehavior.STATE_COLLAPSED
							val mapViewLayoutParams = getMapFragment().view
								?.layoutParams
							bottomSheetBehavior?.setPeekHeight(DimenProvider.dpToPx(110))
							mapViewLayoutParams?.height = container.height -
								bottomSheetBehavior?.peekHeight!! + DimenProvider.dpToPx(10)
							layoutParams.height = mapViewLayoutParams?.height!!
							getMapFragment().view?.layoutParams = mapViewLayoutParams
							setMapTranslation(0F)
							mapContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
							mapContainer.layoutParams = layoutParams
							addressInput.keyListener = null
							this@NewAddressDetailsFragment.callback?.onCardStateChanged(true, false)
						} else if (slideOffset == 1f) {
							sheetState = BottomSheetBehavior.STATE_EXPANDED
							val mapViewLayoutParams = getMapFragment().view
								?.layoutParams
							bottomSheetBehavior?.setPeekHeight(DimenProvider.dpToPx(110))
							mapViewLayoutParams?.height = container.height -
								bottomSheet.height + DimenProvider.dpToPx(10)
							layoutParams.height = mapViewLayoutParams?.height!!
							getMapFragment().view?.layoutParams = mapViewLayoutParams
							val scrollOffset =
								(layoutParams.height - mapContainer.height) / 2 + getMapFragment().view?.y!!
							setMapTranslation(scrollOffset)
							mapContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
							mapContainer.layoutParams = layoutParams
							isKeyboardVisible = false
							this@NewAddressDetailsFragment.callback?.onCardStateChanged(false, false)
						}
					}
				}
			}

			// Resizes only when the new state differs from sheetState, so repeated callbacks for
			// the same state do nothing. Collapse uses the current peek height, and expansion uses
			// the sheet's own height.
			override fun onStateChanged(bottomSheet: View, newState: Int) {
				val layoutParams = mapContainer.layoutParams
				if (newState == BottomSheetBehavior.STATE_COLLAPSED && sheetState !=
					BottomSheetBehavior.STATE_COLLAPSED) {
					applyMapHeight(layoutParams, bottomSheetBehavior?.peekHeight!!)
					sheetState = newState
				} else if (newState == BottomSheetBehavior.STATE_EXPANDED && sheetState !=
					BottomSheetBehavior.STATE_EXPANDED) {
					expandMapToContainer(layoutParams, bottomSheet)
					sheetState = newState
				}
			}
		})
	}

	/**
	 * Slides the loader horizontally from 0 to 95% of its parent's width over one second, then
	 * back, repeating forever with ease-in-out. The animation is assigned to the view rather than
	 * started here.
	 */
	private fun startBounceAnimation() {
		bounceAnimation = TranslateAnimation(
			TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT,
			0.95f, TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE,
			0f)
		bounceAnimation.duration = 1000
		bounceAnimation.repeatCount = Animation.INFINITE
		bounceAnimation.repeatMode = Animation.REVERSE
		bounceAnimation.interpolator = AccelerateDecelerateInterpolator()
		bounceLoader.animation = bounceAnimation
	}

	/**
	 * The event value is attached only when non-empty. Source and category come from the presenter
	 * through !!, so the presenter must exist.
	 */
	override fun logMapEvent(event: AnalyticsTriggers, eventValue: String) {
		if (!TextUtils.isEmpty(eventValue)) {
			AnalyticsHolder.trackEvent(
				event, AnalyticsProps().apply {
					setSource(presenter!!.source())
					setCategoryKey(presenter!!.categoryKey())
					setCityKey(viewModel?.getCityKey()?.value)
					setEventValue(eventValue)
				})
		} else {
			AnalyticsHolder.trackEvent(
				event, AnalyticsProps().apply {
					setSource(presenter!!.source())
					setCategoryKey(presenter!!.categoryKey())
					setCityKey(viewModel?.getCityKey()?.value)
				})
		}
	}

	/**
	 * Waits one second, then hides the loader and cancels and resets its animation. Every caller
	 * runs the same delay.
	 */
	private fun hideBounceLoader() {
		Handler().postDelayed({
			bounceLoader.visibility = View.INVISIBLE
			bounceAnimation.cancel()
			bounceAnimation.reset()
		}, 1000)
	}

	/**
	 * mapFragment is lateinit and assigned in bindViews, so any call before the view is bound
	 * throws.
	 */
	fun getMapFragment(): SupportMapFragment {
        return mapFragment
	}

	/**
	 * Animates the map view's translationY from its current y to the offset only when the offset
	 * is zero or negative; positive offsets are ignored. It takes 10 ms while the keypad is shown
	 * and 238 ms otherwise.
	 */
	private fun setMapTranslation(scrollOffset: Float) {
		if (scrollOffset <= 0) {
			val objectAnimator = ObjectAnimator.ofFloat(getMapFragment().view,
				"translationY", getMapFragment().view?.y!!, scrollOffset)
			if (isKeyboardVisible) {
				objectAnimator.duration = 10
			} else {
				objectAnimator.duration = 238
			}
			objectAnimator.start()
		}
	}

	/**
	 * Sets the error text when InputValidator reports the text invalid; the trailing lambda that
	 * clears the error is handed to the validator along with the text.
	 */
	private fun validateAddress() {
		if (InputValidator.isInvalidAddress(addressInput.text.toString()) {
				addressInput.error = null
			}) {
			addressInput.error = "Invalid Address"
		}
	}

	private fun validateUserName() {
		if (InputValidator.isInvalidName(userNameInput.text.toString()) {
				userNameInput.error = null
			}) {
			userNameInput.error = "Invalid Name"
		}
	}

	private fun validateNickname() {
		if (InputValidator.isInvalidName(nicknameInput.text.toString()) {
				nicknameInput.error = null
			}) {
			nicknameInput.error = "Invalid Nickname"
		}
	}

	/**
	 * Acts only when the behavior reports the sheet fully expanded. With the keypad up, it asks
	 * for the keyboard to hide and collapses 100 ms later; otherwise it collapses at once to a 110
	 * dp peek.
	 */
	override fun collapseMapSheet() {
		if (bottomSheetBehavior != null && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
			val layoutParams = mapContainer.layoutParams
			if (isKeyboardVisible) {
				DimenProvider.hideKeyboard(activity)
				Handler().postDelayed({
					collapseMapToPeek(layoutParams, DimenProvider.dpToPx(110))
				}, 100)
			} else {
				collapseMapToPeek(layoutParams, DimenProvider.dpToPx(110))
			}
		}
	}

	/**
	 * An empty title becomes null so the dialog shows only the message. AlertDialogResponse
	 * handles the OK button by recentring the map.
	 */
	override fun showAlert(title: String, message: String) {
		val dialogTitle = if (TextUtils.isEmpty(title)) null else title
		UcAlertDialog.showDialogWithButtons(activity, AlertDialogResponse(), message, dialogTitle, true, getString(R.string.ok), null, true)
	}

	/**
	 * One watcher serves four fields, and identity comparison with each field's Editable picks the
	 * branch. The phone text is stored as both phone number and contact number.
	 */
	override fun afterTextChanged(s: Editable?) {
		when {
			s === addressInput.text -> {
				validateAddress()
                viewModel?.setAddress(addressInput.text.toString())
			}
			s === nicknameInput.text -> {
				validateNickname()
				viewModel?.setNickname(nicknameInput.text.toString())
			}
			s === userNameInput.text -> {
				validateUserName()
				viewModel?.setUserName(userNameInput.text.toString())
			}
			s === phoneNumberInput.text -> {
				viewModel?.setPhoneNumber(phoneNumberInput.text.toString())
				viewModel?.setContactNumber(phoneNumberInput.text.toString())
			}
		}
	}

	override fun provideContext(): Context? {
		return context
	}

	/**
	 * Resizes the map only once the map view and its layout params exist. The sheet state is still
	 * set, and analytics fires for every source except this fragment's own tag.
	 */
	override fun expandBottomSheet(source: String) {
		if (mapFragment.view != null && mapFragment.view?.layoutParams != null) {
			bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
			sheetState = BottomSheetBehavior.STATE_EXPANDED
			val layoutParams = mapContainer.layoutParams
			val mapViewLayoutParams = mapFragment.view?.layoutParams
			mapViewLayoutParams?.height = container.height -
				bottomSheetLayout.height + DimenProvider.dpToPx(10)
			layoutParams.height = mapViewLayoutParams?.height!!
			getMapFragment().view?.layoutParams = mapViewLayoutParams
			mapContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
			mapContainer.layoutParams = layoutParams
		}
		if (source != fragmentTag) {
			logMapEvent(AnalyticsTriggers.IntegratedMapAddmoredetailsClicked, "")
        }
    }

	/**
	 * Clears the address and name and sets the nickname text to Home. The tag highlighting is left
	 * as it was.
	 */
	override fun resetFields() {
		addressInput.setText("")
		userNameInput.setText("")
		nicknameInput.setText("Home")
	}

	/**
	 * The location title stays observed for the fragment's life, while address, name, nickname and
	 * phone are copied once. An empty nickname or the Home label selects Home, the Office label
	 * selects Office, and any other text selects Others and opens the free-text layout.
	 */
	private fun bindViewModel() {
        viewModel?.getLocationTitle()?.observe(this, Observer<String> { addressText ->
            locationText.setText(addressText)
        })

        addressInput.setText(viewModel?.getAddress()?.value)

        userNameInput.setText(viewModel?.getNameData()?.name)
        nicknameInput.setText(viewModel?.getNickname()?.value)
        phoneNumberInput.setText(viewModel?.getPhoneNumber()?.value)

		if (!TextUtils.isEmpty(viewModel?.getNickname()?.value) &&
			!(viewModel?.getNickname()?.value.equals(getString(R.string.label_home)))) {
			if (viewModel?.getNickname()?.value.equals(getString(R.string.label_office))) {
				updateNickNameSelection(NickNameType.OFFICE)
			} else {
				updateNickNameSelection(NickNameType.OTHERS)
			}
		} else {
			updateNickNameSelection(NickNameType.HOME)
		}
	}

	/**
	 * Sizes the map from the height passed in, then sets the peek to 110 dp. If the result is
	 * shorter than the map container's current height, it retries 300 ms later with the new peek.
	 * Example: a 1800 px container with a 360 px peek and 20 px gives 1460; if the container is
	 * 1500 the retry uses 220 and gives 1600, which is then applied.
	 */
	private fun applyMapHeight(layoutParams: ViewGroup.LayoutParams, bottomSheetHeight: Int) {
		bottomSheetBehavior?.setPeekHeight(DimenProvider.dpToPx(110))
		val mapViewLayoutParams = getMapFragment().view?.layoutParams
		mapViewLayoutParams?.height = container.height -
			bottomSheetHeight + DimenProvider.dpToPx(10)
		layoutParams.height = mapViewLayoutParams?.height!!
		getMapFragment().view?.layoutParams = mapViewLayoutParams
		if (layoutParams.height < mapContainer.height) {
			Handler().postDelayed({
				applyMapHeight(mapContainer.layoutParams, bottomSheetBehavior?.peekHeight!!)
			}, 300)
		} else {
			mapContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
			setMapTranslation(0f)
			mapContainer.layoutParams = layoutParams
			isKeyboardVisible = false
			addressInput.keyListener = null
		}
        this@NewAddressDetailsFragment.callback?.onCardStateChanged(true, false)
    }

	/**
	 * A host activity that implements Callback becomes the callback automatically; setCallback can
	 * still override it.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is Callback) {
            this.callback = context
        }
	}

	/**
	 * Collapses the sheet on every camera move only while shouldCollapseOnMove is true.
	 */
	override fun onCameraMove() {
		if (shouldCollapseOnMove) {
			bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
		}
	}

	/*
	 * This method is triggered when user hit/tries to move the map, as a result
	 * bottom sheet collapses and map fragment height expands to full
	 */
	override fun onCameraMoveStarted(reason: Int) {
		// Only user gestures count; moveCamera and animateCamera calls from this class report
		// other reasons and so never collapse the sheet or mark the pin as moved. Collapsed and
		// expanded states both collapse to a 110 dp peek, waiting 500 ms after hiding the keyboard
		// if it was shown.
		if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
			logEvent(AnalyticsTriggers.MovedMapPinScrolled)
            if (sheetState == BottomSheetBehavior.STATE_COLLAPSED || sheetState == BottomSheetBehavior.STATE_EXPANDED) {
                val layoutParams = mapContainer.layoutParams
				if (isKeyboardVisible) {
					DimenProvider.hideKeyboard(activity)
					Handler().postDelayed({
						collapseMapToPeek(layoutParams, DimenProvider.dpToPx(110))
					}, 500)
				} else {
					collapseMapToPeek(layoutParams, DimenProvider.dpToPx(110))
				}
			}
			// Reports the card hidden with auto-animate, and marks the pin as moved by hand rather
			// than auto-detected.
			this.callback?.onCardStateChanged(true, true)
			viewModel?.setLocationChanged(true)
			presenter?.setPinMoved(true)
			presenter?.setAutoDetected(false)
			logMapEvent(AnalyticsTriggers.IntegratedMapMovedPinClicked, "")
		}
	}

	/**
	 * Each tag click logs the chosen tag and updates the nickname text and highlight. Others
	 * clears the text, focuses it and asks for the soft keyboard. Cancel returns to Home and
	 * brings the chips back, and the locality text opens location selection.
	 */
	override fun onClick(view: View?) {
		when (view?.id) {
			R.id.tv_label_home -> {
				AnalyticsHolder.trackEvent(
					AnalyticsTriggers.SelectedAddressTagClicked, AnalyticsProps().apply {
						setCategoryKey(presenter?.categoryKey())
						setEventKey1("address_id", viewModel?.getAddressId()?.value)
						setEventKey2("address_state", arguments?.get(argAddressState) as String)
						setEventKey3("address_tag", NickNameType.HOME.toString())
					})
				nicknameInput.setText(getString(R.string.label_home))
				updateNickNameSelection(NickNameType.HOME)
			}
			R.id.tv_label_office -> {
				AnalyticsHolder.trackEvent(
					AnalyticsTriggers.SelectedAddressTagClicked, AnalyticsProps().apply {
						setCategoryKey(presenter?.categoryKey())
						setEventKey1("address_id", viewModel?.getAddressId()?.value)
						setEventKey2("address_state", arguments?.get(argAddressState) as String)
						setEventKey3("address_tag", NickNameType.OFFICE.toString())
					})
				nicknameInput.setText(getString(R.string.label_office))
				updateNickNameSelection(NickNameType.OFFICE)
			}
			R.id.tv_label_others -> {
				AnalyticsHolder.trackEvent(
					AnalyticsTriggers.SelectedAddressTagClicked, AnalyticsProps().apply {
						setCategoryKey(presenter?.categoryKey())
						setEventKey1("address_id", viewModel?.getAddressId()?.value)
						setEventKey2("address_state", arguments?.get(argAddressState) as String)
						setEventKey3("address_tag", NickNameType.OTHERS.toString())
					})
				nicknameInput.setText("")
				nicknameInput.requestFocus()
				// Casts the input method service from the hosting activity, so the fragment must
				// still be attached.
				val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				imm.showSoftInput(nicknameInput, InputMethodManager.SHOW_IMPLICIT)
				updateNickNameSelection(NickNameType.OTHERS)
			}
			R.id.tv_cancel_save -> {
				nicknameInput.setText(getString(R.string.label_home))
				updateNickNameSelection(NickNameType.HOME)
				showSaveAsType()
			}
			R.id.tv_locality -> {
				openLocationSelection()
				logEvent(AnalyticsTriggers.SelectedChangeLocationClicked)
				logMapEvent(AnalyticsTriggers.IntegratedMapChangeLocalityClicked, "")
			}
		}
	}

	/**
	 * Starts the INIT trace, which onViewCreated ends.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
        PageEventTracker.setCurrentPage(EventPages.ADDRESS)
        PageTracer.startTrace(PageTraceInfo.INIT)
        rootView = inflater.inflate(R.layout.fragment_new_address_details, container, false)
        return rootView
	}

    /**
     * Lifecycle calls are forwarded by hand to the child map fragment here and in onLowMemory,
     * onPause, onResume, onStart and onStop.
     */
    override fun onDestroy() {
        getMapFragment().onDestroy()
        super.onDestroy()
    }

	/**
	 * Unregisters the keyboard listener stored by setListeners from the container's view tree.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
        container.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        container.viewTreeObserver.dispatchOnGlobalLayout()
    }

	/**
	 * EventBus subscriber, registered in onStart and unregistered in onStop. After a permission
	 * result, it turns on the my-location layer once the permission manager exists.
	 */
	@Subscribe
	@SuppressLint("MissingPermission")
	fun onEventMainThread(eventMessage: UcEventMessage) {
		eventMessage.type?.let {
			when (it) {
				UcEvents.ON_PERMISSION_RESULT -> {
					if (locationPermissionManager != null) {
                        googleMap?.isMyLocationEnabled = true
					}
				}
				else -> {
				}
			}
		}
	}

	/**
	 * Writes the picked title straight into the view model's name data and logs it with the
	 * address id and state.
	 */
	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		val prefix = parent?.getItemAtPosition(position).toString()

        viewModel?.getNameData()?.title = prefix
        AnalyticsHolder.trackEvent(
            AnalyticsTriggers.SelectedNamePrefixClicked, AnalyticsProps().apply {
                setCategoryKey(presenter?.categoryKey())
                setEventKey1("address_id", viewModel?.getAddressId()?.value)
                setEventKey2("address_state", arguments?.get(argAddressState) as String)
                setEventKey3("name_prefix", prefix)
            })
        logMapEvent(AnalyticsTriggers.IntegratedMapNamePrefixClicked, "")

    }

	override fun onLowMemory() {
        getMapFragment().onLowMemory()
        super.onLowMemory()
    }

	/**
	 * Configures the map, then picks a start point in order: the view model's saved coordinates,
	 * then the LocationRepository state (which is also pushed to the parent), then with permission
	 * the map's own fix or the last known location. It jumps there, animates in 100 ms later and
	 * shows the matching title.
	 */
	@SuppressLint("MissingPermission")
	override fun onMapReady(googleMapInstance: GoogleMap) {
        logEvent(AnalyticsTriggers.ViewedMapViewed)
        this.googleMap = googleMapInstance
        // A negative bottom padding of 50 px moves the map's content area below its bottom edge.
        googleMapInstance?.setPadding(0, 0, 0, -50)

        // Zoom 12 is the farthest the user can pull out, matching the zoom used by the camera
        // jumps.
        googleMap?.setMinZoomPreference(12.0f)


        googleMap?.setOnCameraMoveListener(this)
        googleMap?.setOnCameraMoveStartedListener(this)
        googleMap?.setOnCameraIdleListener(cameraIdleListener)

		val uiSettings = googleMap?.uiSettings
		uiSettings?.isTiltGesturesEnabled = false
		uiSettings?.isCompassEnabled = false
		uiSettings?.isMyLocationButtonEnabled = false

        // Either coarse or fine location permission is enough for the my-location layer.
        if (locationPermissionManager?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!! ||
            locationPermissionManager?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)!!) {
            googleMap?.isMyLocationEnabled = true
        }
            currentLocation =  Location("")
			var addressTitle: String? = ""

            if (viewModel?.getLatitude()?.value != null && viewModel?.getLongitude()?.value != null) {
                currentLocation?.latitude = viewModel?.getLatitude()?.value!!
                currentLocation?.longitude = viewModel?.getLongitude()?.value!!
                addressTitle = viewModel?.getLocationTitle()?.value!!
                moveCameraToLatLng(currentLocation!!.latitude, currentLocation!!.longitude)
            } else if (LocationRepository.locationState().value != null) {
                val locationState = LocationRepository.locationState().value as LocationState?
                callback?.updateParentViewModel(
                    locationState?.latitude!!.toDouble(), locationState.longitude, locationState.locationName, locationState.cityName,
                    locationState.stateName, locationState.completeAddress, locationState.countryCode, locationState.countryName,
                    locationState.displayName, locationState.accuracy?.toDouble(), locationState.isNewLatLng,
                    presenter?.isExistingAddress(), true
                )
                addressTitle = locationState!!.cityName
                moveCameraToLatLng(locationState.latitude!!.toDouble(), locationState.longitude)
                currentLocation?.latitude = locationState.latitude!!.toDouble()
                currentLocation?.longitude = locationState.longitude
            } else {
                if (locationPermissionManager?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!! ||
                    locationPermissionManager?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)!!) {
                    locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

                    locationCriteria = Criteria()
                    // Prefers the map's own my-location fix. Otherwise it uses the last known
                    // location of the best provider for default Criteria; passing false lets
                    // disabled providers be chosen.
                    currentLocation = if (googleMap?.myLocation == null) {
                        locationManager?.getLastKnownLocation(locationManager?.getBestProvider(locationCriteria, false))
                    } else {
                        googleMap?.myLocation
                    }
                    currentLocation?.run {
                        moveCameraToLatLng(currentLocation!!.latitude, currentLocation!!.longitude)
                    }
                }
                addressTitle = ""
            }
			// The 100 ms delay runs the zoom-in animation after the immediate jump. If
			// currentLocation is null, animateCameraToLatLng uses its fixed fallback.
			Handler().postDelayed({
                animateCameraToLatLng(currentLocation?.latitude, currentLocation?.longitude)
            }, 100)

            updateLocationText(currentLocation!!, addressTitle)
            mapContainer.height
            logMapEvent(AnalyticsTriggers.IntegratedMapLoadPageLoaded, "")
    }

	/**
	 * Detaches the idle listener before pausing the map, so camera settling while paused starts no
	 * address fetch.
	 */
	override fun onPause() {
        getMapFragment().onPause()
        googleMap?.setOnCameraIdleListener(null)
        super.onPause()
    }

	/**
	 * Reattaches the idle listener taken off in onPause. Before the map is ready googleMap is null
	 * and onMapReady attaches it instead.
	 */
	override fun onResume() {
		super.onResume()
        PageEventTracker.setCurrentPage(EventPages.ADDRESS)
        googleMap?.setOnCameraIdleListener(cameraIdleListener)
        getMapFragment().onResume()
    }

	/**
	 * The isRegistered check avoids the error EventBus raises on a second registration of the same
	 * subscriber.
	 */
	override fun onStart() {
		super.onStart()
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
        getMapFragment().onStart()
	}

    /**
     * Unregisters from EventBus first, then stops the presenter and the map fragment before the
     * base class.
     */
    override fun onStop() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this)
		}

		presenter?.onStop()
        getMapFragment().onStop()

        super.onStop()
    }

	/**
	 * The order matters: presenter and view model come first because view binding and the name
	 * spinner read them. bindViews must run before bindViewModel and startBounceAnimation, which
	 * use its lateinit views. An initial action sheet appears only in the update flow.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PageTracer.endTrace(PageTraceInfo.INIT)
        super.onViewCreated(view, savedInstanceState)
        initPresenterAndViewModel()
        setupLocationSettings()
        bindViews(view)
        bindViewModel()
        startBounceAnimation()
        presenter?.onStart()
        logEvent(AnalyticsTriggers.ViewedAddressViewed)
        trackViewEvent("viewed_address")

        if (presenter?.initialActionSheet() != null && viewModel != null && viewModel!!.isUpdateFlow()) {
            showActionSheet(presenter?.initialActionSheet(), viewModel?.getAddressId()?.value ?: "")
        }

        observeLocationResult()
    }

    /**
     * Shrinks the map to the space above the expanded sheet and animates it up by half the height
     * change. Example: new height 1000, current container 1600 and map y 0 give (1000 - 1600) / 2
     * + 0 = -300. If the expand came from tapping the address field, editing and the keyboard are
     * turned on.
     */
    private fun expandMapToContainer(layoutParams: ViewGroup.LayoutParams, bottomSheet: View) {
        bottomSheetBehavior?.setPeekHeight(DimenProvider.dpToPx(110))
        val mapSize = container.height - bottomSheet.height + DimenProvider.dpToPx(10)
        layoutParams.height = mapSize
        val scrollOffset =
            (layoutParams.height - mapContainer.height) / 2 + getMapFragment().view?.y!!
        setMapTranslation(scrollOffset)
        mapContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        mapContainer.layoutParams = layoutParams
        isKeyboardVisible = false
        if (wasEditingAddress) {
            addressInput.keyListener = addressInput.tag as KeyListener
            addressInput.requestFocus()
            DimenProvider.showKeyboard(addressInput, activity)
            wasEditingAddress = false
        }
        this@NewAddressDetailsFragment.callback?.onCardStateChanged(false, false)
    }

    /**
     * The resize runs only when the map view is laid out, but the reset of keyboard flag, editing,
     * loader, locating text and move-pin hint always happens. Example: a 1800 px container, 220 px
     * collapse height and 20 px give a 1600 px map.
     */
    private fun collapseMapToPeek(
        layoutParams: ViewGroup.LayoutParams,
        collapseHeight: Int
    ) {
        if (mapFragment.view != null && mapFragment.view?.layoutParams != null) {
            val mapViewLayoutParams = mapFragment.view?.layoutParams
            bottomSheetBehavior?.setPeekHeight(collapseHeight)
            mapViewLayoutParams?.height = container.height
                .minus(collapseHeight) + DimenProvider.dpToPx(10)
            layoutParams.height = mapViewLayoutParams?.height!!
            mapFragment.view?.layoutParams = mapViewLayoutParams
            mapContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            mapContainer.layoutParams = layoutParams
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        isKeyboardVisible = false
        addressInput.keyListener = null
        bounceLoader.visibility = View.VISIBLE
        startBounceAnimation()
        locationText.setText(getString(R.string.locating))
        movePinLayout.visibility = View.GONE
    }

    /**
     * Without coarse or fine permission it shows a toast and stops. Otherwise it turns on the
     * my-location layer and moves to the last known fix, first at zoom 12 and then animated in to
     * 18. The pin-moved and auto-detected flags are set only when a fix exists; with none, the
     * camera and flags are left alone.
     */
    @SuppressLint("MissingPermission")
    private fun detectCurrentLocation() {
        locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        locationCriteria = Criteria()
        if (locationPermissionManager?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!! ||
            locationPermissionManager?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)!!) {
            // permission to get current location is available
        } else {
            Toast.makeText(activity!!, "Not have permission to center zoom", Toast.LENGTH_LONG).show()
            return
        }
        if (googleMap?.isMyLocationEnabled == null || !googleMap?.isMyLocationEnabled!!) {
            googleMap?.isMyLocationEnabled = true
        }
        currentLocation  = locationManager?.getLastKnownLocation(locationManager?.getBestProvider(locationCriteria, false))
        currentLocation?.run {
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        currentLocation?.latitude ?: 0.0,
                        currentLocation?.longitude ?: 0.0
                    ), 12f
                )
            )
            val cameraPosition = CameraPosition.Builder().target(
                LatLng(
                    currentLocation?.latitude
                        ?: 0.0, currentLocation?.longitude ?: 0.0
                )
            ).
                zoom(18f).bearing(-5f).tilt(10f).build()
            googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            viewModel?.setLocationChanged(true)
            presenter?.setPinMoved(true)
            presenter?.setAutoDetected(true)
            logMapEvent(AnalyticsTriggers.IntegratedMapAutodetectLocationSuccessful, "")
        }
    }

    /**
     * Each idle event turns the global loader on and queues a reverse-geocode of the camera
     * target. The receiver holds only a WeakReference to this fragment. The host activity must be
     * an AppCompatActivity because of the cast.
     */
    private fun createCameraIdleListener() {
        cameraIdleListener = GoogleMap.OnCameraIdleListener {
            LoadingIndicator.setLoading(true)
            val latLng = googleMap!!.cameraPosition.target
            AddressFetcher.enqueueFetch(activity as AppCompatActivity,
                latLng.latitude,
                latLng.longitude,
                LocationAddressReceiver(
                    WeakReference(this@NewAddressDetailsFragment)), 1)
        }
    }

	/**
	 * Unselected colours come from resources and need an attached context because of context!!.
	 */
	private fun deselectTag(view: UCTextView) {
		view.setTextColor(ContextCompat.getColor(context!!, R.color.tag_unselected_text))
		view.setBackgroundResource(R.drawable.bg_tag_unselected)
	}

	private fun selectTag(view: UCTextView) {
		view.setTextColor(ContextCompat.getColor(context!!, R.color.tag_selected_text))
		view.setBackgroundResource(R.drawable.bg_tag_selected)
	}

	/**
	 * Marks the location changed before asking the host to proceed.
	 */
	override fun onActionSheetConfirmed() {
        viewModel?.setLocationChanged(true)
        callback?.onProceed()
	}

	/**
	 * Shows the presenter's pending sheet only when one exists, keyed by the address id or an
	 * empty string.
	 */
	override fun showPendingActionSheet() {
		var sheet: ActionBottomSheet? = null
		if (presenter?.pendingActionSheet() != null) {
			sheet = presenter?.pendingActionSheet()
			showActionSheet(sheet, viewModel?.getAddressId()?.value ?: "")
		}
	}

	/**
	 * Finds the views and assigns the lateinit fields, then sets up the map fragment, permission
	 * manager, idle listener, margins, crosshair pulse, bottom sheet and listeners. container and
	 * mapContainer must be assigned before initBottomSheet, whose callbacks read them. Both map
	 * layers get a 170 dp bottom margin.
	 */
	private fun bindViews(containerView: View?) {
        this.currentLocationButton = containerView?.findViewById(R.id.itv_fetch_current_location)
        val currentLocationButton = containerView?.findViewById<IconTextView>(R.id.itv_fetch_current_location)
        this.locationText = containerView?.findViewById(R.id.tv_locality)!!
        val bottomContainer = containerView.findViewById<LinearLayout>(R.id.hidable_form)
        val locatingIndicator = containerView.findViewById<ProgressBar>(R.id.location_progress_bar)
        this.movePinLayout = containerView.findViewById(R.id.move_pin)
        this.saveAsLayout = containerView.findViewById(R.id.save_as_layout)
        val saveAsInput = containerView.findViewById<TextInputLayout>(R.id.save)
        this.saveAsType = containerView.findViewById(R.id.hoo_layout)
        this.nicknameInput = containerView.findViewById(R.id.et_nickname)
        this.selectHome = containerView.findViewById(R.id.tv_label_home)
        this.selectOffice = containerView.findViewById(R.id.tv_label_office)
        this.selectOthers = containerView.findViewById(R.id.tv_label_others)
        this.cancelSaveText = containerView.findViewById(R.id.tv_cancel_save)
        this.bounceLoader = containerView.findViewById(R.id.bouncing_loader)
        val bounceLoadingText = containerView.findViewById<UCTextView>(R.id.change_button)

        this.addressInput = containerView.findViewById<UCEditText>(R.id.tv_address)
        this.addressInput.addTextChangedListener(this)
        // The tag stores the original KeyListener so the touch handler and expandMapToContainer
        // can restore editing after it is cleared below.
        this.addressInput.tag = addressInput.keyListener
        this.addressInput.keyListener = null

        this.nicknameInput = containerView.findViewById<UCEditText>(R.id.et_nickname)
        this.userNameInput = containerView.findViewById(R.id.et_name)
        saveAsLayout.visibility = View.GONE
        initNamePrefixSpinner(containerView)
        initPhoneFields(containerView)
        this.container = containerView.findViewById(R.id.container)
        this.mapContainer = containerView.findViewById(R.id.map_view_container)
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
        locationPermissionManager = LocationPermissionManager(activity!!, this)
        createCameraIdleListener()
        val mapContainerParams =
            mapContainer.layoutParams as CoordinatorLayout.LayoutParams
        mapContainerParams.setMargins(0, 0, 0, DimenProvider.dpToPx(170))
        mapContainer.layoutParams = mapContainerParams
        mapContainer.requestLayout()
        val mapViewParams =
            mapFragment.view?.layoutParams as CoordinatorLayout.LayoutParams
        mapViewParams.setMargins(0, 0, 0, DimenProvider.dpToPx(170))
        mapFragment.view?.layoutParams = mapViewParams
        mapFragment.view?.requestLayout()

        val crossHair = containerView.findViewById<View>(R.id.iv_crosshair) as ImageView
        crossHair.startAnimation(AnimationUtils.loadAnimation(context!!, R.anim.crosshair_pulse))

        initBottomSheet(containerView)
        setListeners()
    }

	/**
	 * Wires the field watchers, focus analytics, tag clicks, keypad detection and the
	 * address-field touch handling.
	 */
	private fun setListeners() {
		nicknameInput.addTextChangedListener(this)
		userNameInput.addTextChangedListener(this)
		phoneNumberInput.addTextChangedListener(this)

		nicknameInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
			if (hasFocus)
				logMapEvent(AnalyticsTriggers.IntegratedMapNicknameFieldClicked, "")
		}

		userNameInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
			if (hasFocus)
				logMapEvent(AnalyticsTriggers.IntegratedMapNameFieldClicked, "")
		}

		selectHome.setOnClickListener(this)
		selectOffice.setOnClickListener(this)
		selectOthers.setOnClickListener(this)
		cancelSaveText.setOnClickListener(this)
		locationText.setOnClickListener(this)

		addressInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
			if (hasFocus)
				logMapEvent(AnalyticsTriggers.IntegratedMapEditHouseClicked, "")
		}

		// First asks the permission manager for a high-accuracy foreground fetch. With permission
		// it then centres on the last known fix; without, it calls the fetch again with false.
		currentLocationButton?.setOnClickListener {
            locationPermissionManager?.fetchLocationInForeground(true, LocationPermissionManager.LocationPriority.PRIORITY_HIGH_ACCURACY)
            if (locationPermissionManager?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!! ||
                locationPermissionManager?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)!!) { // permission is available
                detectCurrentLocation()
            } else {
                locationPermissionManager?.fetchLocationInForeground(false)
            }


			logEvent(AnalyticsTriggers.SelectedMapAutodetectClicked)
			logMapEvent(AnalyticsTriggers.IntegratedMapAutodetectLocationClicked, "")
		}

		globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
			val r = Rect()
			container.getWindowVisibleDisplayFrame(r)
			val screenHeight = container.rootView.height

			// r.bottom is the position above soft keypad or device button.
			// if keypad is shown, the r.bottom is smaller than that before.
			val keypadHeight = screenHeight - r.bottom

			// Counts the keypad as shown when it covers more than 15% of the root height. Example:
			// root 2000 and visible bottom 1400 give 600, which exceeds 300.
			if (keypadHeight > screenHeight * 0.15) {
				isKeyboardVisible = true
			}
		}
		container.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

		userNameInput.setOnTouchListener { _, event ->
			if (event != null && event.action == MotionEvent.ACTION_UP) {
				logEvent(AnalyticsTriggers.SelectedNameClicked)
			}
			false
		}

		// On ACTION_UP a collapsed sheet is expanded and the edit intent remembered, while an
		// expanded sheet gets its KeyListener back, focus and the keyboard. Returning true
		// consumes the UP event; other events fall through.
		addressInput.setOnTouchListener { v: View?, event: MotionEvent? ->
			if (event != null && event.action == MotionEvent.ACTION_UP) {
				logEvent(AnalyticsTriggers.SelectedHouseClicked)
				if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
					wasEditingAddress = true
					bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
				} else if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
					addressInput.keyListener = addressInput.tag as KeyListener
					addressInput.requestFocus()
					DimenProvider.showKeyboard(addressInput, activity)
				}
				return@setOnTouchListener true
			}
			false
			}
	}

    /**
     * Leaves both presenter and view model null unless argData is present and a parent fragment
     * exists. The argument is cast to AddressDetailsFragmentEntity.
     */
    private fun initPresenterAndViewModel() {
        if (arguments != null) {
            if (arguments?.get(argData) != null && parentFragment != null) {
                presenter = AddressPresenterImpl(
                    this,
                    arguments?.get(argData) as AddressDetailsFragmentEntity
                )
                viewModel = ViewModelProvider(parentFragment!!).get(AddressViewModel::class.java)
            }
        }
    }

	/**
	 * Builds a location-settings request asking for high accuracy with a 30 s interval, a 5 s
	 * fastest interval and the dialog always shown.
	 */
	private fun setupLocationSettings() {
        val locationMgr = LocationServices.getSettingsClient(context!!)
		val locationRequest: LocationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 30000
        locationRequest.fastestInterval = 5000
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
       builder.setAlwaysShow(true)
       val locationSettingRequest =  builder.build()
    }
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun onCityLocationReceived(citiesData: CitiesData, mCurrentLocation: Location) {
    }
    override fun onPermissionStateChanged(permissionState: String) {
    }
	override fun onNothingSelected(parent: AdapterView<*>?) {
	}
    override fun onSheetOpened() {}
    override fun onSheetClosed() {}
    override fun onLocationFetchStarted() {}
    override fun onLocationSearchStarted() {}
    override fun onLocationUnavailable() {}
    override fun onLocationReceived(mCurrentLocation: Location) {}
    override fun onLocationSettingsRequired() {}
    override fun onLocationError() {}
    override fun onPermissionDenied() {}
    /**
     * The map is given cameraIdleListener rather than this fragment, so this interface method
     * takes no part in geocoding.
     */
    override fun onCameraIdle() {}

    // Permission answers asked through the base fragment go to the location permission manager.
    override fun onPermissionResult(result: Map<String, Boolean>) { locationPermissionManager?.onPermissionResult(result) }
    /**
     * Permission requests go through the base fragment's requestPermission, and the answers return
     * through onPermissionResult.
     */
    override fun handlePermission(permission: String) = requestPermission(permission)

    /**
     * Contract with the host, which owns the address state and the card UI around this fragment.
     */
    interface Callback {
        fun shouldSyncCameraPosition(): Boolean
        // Called with the new coordinates and address parts. isNewLatLng defaults to false and
        // isLatLongUpdationRequired to true; source, pincode and houseName default to null.
        fun updateParentViewModel(
            updatedLatitude: Double, updatedLongitude: Double, locationName: String?, cityName: String?,
            stateName: String?, completeAddress: String?, countryCode: String?,
            countryName: String?, displayName: String?, updatedAccuracy: Double?, isNewLatLng: Boolean? = false,
            isExistingAddress: Boolean?, isLatLongUpdationRequired: Boolean? = true, source: String? = null, pincode: String? = null, houseName: String? = null
        )
        fun onProceed()
        // isCardHidden is true when the sheet collapses and false when it expands.
        fun onCardStateChanged(isCardHidden: Boolean, shouldAutoAnimate: Boolean)
    }

  /**
   * The arguments stored here are later read by initPresenterAndViewModel and by every analytics
   * call that reads the address state.
   */
  companion object {
	  fun newInstance(
		  addressDetailsFragmentEntity: AddressDetailsFragmentEntity,
		  addressState: String
	  ): NewAddressDetailsFragment {
		  val newAddressDetailsFragment = NewAddressDetailsFragment()
		  val args = Bundle()

		  args.putParcelable(argData, addressDetailsFragmentEntity)
		  args.putString(argAddressState, addressState)
		  newAddressDetailsFragment.arguments = args
		  return newAddressDetailsFragment
	  }

	  const val argData = "data"
	  const val argAddressState = "addressState"
  }

	/**
	 * Delivers geocode results back to the fragment only through a WeakReference, so a pending
	 * fetch does not keep the fragment reachable. resultCode is not read.
	 */
	@SuppressLint("ParcelCreator")
	class LocationAddressReceiver(
        private val callbackRef: WeakReference<NewAddressDetailsFragment>) : AddressFetcher.AddressResultReceiver() {

        override fun result(resultCode: Int, addressDetails: AddressFetcher.AddressDetails?) {
            val callback = callbackRef.get()
             // A cleared reference gives null, and null != false is true, so a collected, detached
             // or missing fragment and a null result all return early.
             if (callback?.isDetached != false || addressDetails == null) return

                callback.handleAddressDetails(addressDetails)
            }
        }
	/**
	 * The OK button recentres on the view model's saved coordinates or, failing that, the
	 * repository state pushed to the parent. In the second case the existing currentLocation
	 * object is updated rather than replaced, and updateLocationText then shows the matching
	 * title.
	 */
	inner class AlertDialogResponse : UcAlertDialog.UcDialogReceiver() {
		override fun positiveClicked() {
            var addressTitle: String? = ""
            if (viewModel?.getLatitude()?.value != null && viewModel?.getLongitude()?.value != null) {
                currentLocation =  Location("")
                currentLocation?.latitude = viewModel?.getLatitude()?.value!!
                currentLocation?.longitude = viewModel?.getLongitude()?.value!!
                addressTitle = viewModel?.getLocationTitle()?.value!!
                animateCameraToLatLng(currentLocation?.latitude, currentLocation?.longitude)
            } else if (LocationRepository.locationState().value != null) {

              val locationState = LocationRepository.locationState().value as LocationState?
              callback?.updateParentViewModel(
                locationState?.latitude!!.toDouble(), locationState.longitude, locationState.locationName, locationState.cityName,
                locationState.stateName, locationState.completeAddress, locationState.countryCode, locationState.countryName,
                locationState.displayName, locationState.accuracy?.toDouble(), locationState.isNewLatLng,
                presenter?.isExistingAddress(), true
              )
              animateCameraToLatLng(locationState?.latitude!!.toDouble(), locationState.longitude)
              currentLocation?.latitude = locationState.latitude!!.toDouble()
              currentLocation?.longitude = locationState.longitude
              addressTitle = locationState.cityName
            }
            updateLocationText(currentLocation!!, addressTitle)
        }
	}

}
