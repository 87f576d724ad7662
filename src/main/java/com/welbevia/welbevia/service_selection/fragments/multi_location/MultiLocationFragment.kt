/*
 * Fills in several location rows for one question, using a presenter built from the fragment
 * arguments to hold the model. The row the user taps is stored in selectedIndex, and every later
 * asynchronous result is written to that row. Results can come from the location screen launched
 * for a result, from LocationResultHolder's live data, or from a device fix that
 * AddressDetailsApiManager turns into an address. A fix may instead open OutSideHomeCityDialog,
 * whose open-homescreen action finishes the host activity. Activity and permission results reach
 * the permission manager through EventBus, and the fragment is registered in onStart and
 * unregistered in onDestroy.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.compass.AddressDetailsApiManager
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.compass.LocationPermissionManager
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment
import com.welbevia.welbevia.service_selection.fragments.location.OutSideHomeCityDialog
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.RequestResult
import com.welbevia.welbevia.ucshared.common.RequestType
import com.welbevia.welbevia.ucshared.extras.CitiesData
import com.welbevia.welbevia.ucshared.location.LocationScreenResult
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiLocationModel
import com.welbevia.welbevia.ucshared.utils.LocationResultHolder
import com.welbevia.welbevia.widgetstore.UcProgressDialog
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.Utils
import extras.UcColor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MultiLocationFragment : QuestionBaseFragment(), MultiLocationView,
  LocationsAdapter.LocationActionListener, LocationPermissionManager.LocationResultReceiver,
  AddressDetailsApiManager.AddressListener, OutSideHomeCityDialog.OutsideHomeCityListener {


  private var contract: MultiLocationContract? = null
  private var locationsAdapter: LocationsAdapter? = null
  private var importantTextCallback: ImportantTextCallback? = null
  private lateinit var locationPermissionManager: LocationPermissionManager
  /**
   * Row index that pending location results are written to. It is -1 until a row's input or
   * current-location action is tapped, and it is replaced on each tap.
   */
  private var selectedIndex = -1

  companion object {

    private const val ARG_DATA = "data"
    private const val ARG_CATEGORY_QUESTION_ID = "category_question_id"
    private const val ARG_CATEGORY_KEY = "category_key"
    /**
     * Request code for the location screen; onActivityResult ignores results that carry any other
     * code.
     */
    private const val LOCATION_REQUEST_CODE = 0x6f

    /**
     * Packs the model, category key and question id into arguments. intentHandler builds the
     * presenter only if all three can be read back.
     */
    fun newInstance(
      fromToLocationModel: QuestionMultiLocationModel, categoryKey: String,
      categoryQuestionId: String
    ): MultiLocationFragment {
      val fragment = MultiLocationFragment()
      val args = Bundle()
      args.putParcelable(ARG_DATA, fromToLocationModel)
      args.putString(ARG_CATEGORY_KEY, categoryKey)
      args.putString(ARG_CATEGORY_QUESTION_ID, categoryQuestionId)
      fragment.arguments = args
      return fragment
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(ServiceSelectionLayouts.layout_from_to_location_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // intentHandler has to run first, because it creates the contract that initComponent and
    // contract?.onStart read.
    intentHandler()
    initComponent(view)
    contract?.onStart()
    observeLocationResults()
  }

  private fun observeLocationResults() {
    // Tied to viewLifecycleOwner, so results are only delivered while the view exists, and
    // observing again after the view is recreated adds no duplicate observer.
    LocationResultHolder.getLocationResults().observe(viewLifecycleOwner) { result: LocationScreenResult? ->
      handleLocationResult(
        result
      )
    }
  }

  private fun handleLocationResult(result: LocationScreenResult?) {
    // A null result is ignored; any other result goes to the row in selectedIndex.
    if (result != null) {
      updateLocation(
        selectedIndex,
        result.placeName,
        result.locality,
        result.houseNumber,
        result.latitude,
        result.longitude,
        result.subCity,
        result.subtitle,
        result.accuracy,
        result.landmark,
        result.pincode
      )
    }
  }

  override fun getContext3(): Context? = context

  override fun refreshLocations() {
    locationsAdapter?.notifyDataSetChanged()
  }

  override fun onLocationSearchStarted() {
  }

  private fun showOutsideCityDialog() {
    val dialog = OutSideHomeCityDialog.newInstance()
    // The dialog is added from asynchronous callbacks that may run after state is saved, so a
    // state-loss commit is used. Its listener is wired in onAttachFragment.
    childFragmentManager.beginTransaction().add(dialog, OutSideHomeCityDialog.tag())
      .commitAllowingStateLoss()
  }

  fun updateLocationFromAddress(index: Int, addressDetails: AddressFetcher.AddressDetails) {
    // Passes the fetched address fields to updateLocation by position, with accuracy fixed at 0.
    updateLocation(index, addressDetails.placeId,
      addressDetails.locality,
      addressDetails.neighborhood,
      addressDetails.latitude, addressDetails.longitude, addressDetails.locationKey,
      addressDetails.postalCode, 0.toFloat(), addressDetails.stateName,
      addressDetails.stateCode)
  }

  fun updateLocationFromResult(index: Int, data: Intent) {
    val result = ServiceSelectionDelegate.getLocationScreenResult(data)
    updateLocation(index, result.placeName,
      result.locality,
      result.houseNumber, result.latitude,
      result.longitude, result.subCity,
      result.subtitle, result.accuracy,
      result.landmark, result.pincode)
  }

  private fun updateLocation(
    index: Int, placeId: String, locality: String, houseNumber: String?, latitude: Double,
    longitude: Double, subCity: String?, subTitle: String?, accuracy: Float, landmark: String?,
    postalCode: String?
  ) {
    contract?.apply {
      updateLocationInModel(
        index,
        placeId,
        locality,
        houseNumber,
        latitude,
        longitude,
        subCity,
        subTitle,
        accuracy,
        landmark,
        postalCode
      )
    }
  }

  fun startLocationFetch() {
    // A new manager is created for each fetch. The event bus handler forwards results to the most
    // recent one, so no fetch result is routed before the first call here.
    locationPermissionManager = LocationPermissionManager(requireActivity(), this)
    locationPermissionManager.fetchLocationInForeground(
      true,
      LocationPermissionManager.LocationPriority.PRIORITY_HIGH_ACCURACY
    )
  }

  fun launchLocationScreen(global: Boolean, categoryKey: String?) {
    if (activity != null) {
      // Runs only while attached. The result comes back through onActivityResult under
      // LOCATION_REQUEST_CODE and is written to selectedIndex.
      ServiceSelectionDelegate.startLocationScreenActivityForResult(
        activity!!, !global, global, "from_to_location_frag",
        false, false, 2.0f, categoryKey.orEmpty(), false, LOCATION_REQUEST_CODE
      )
    }
  }

  override fun onPermissionStateChanged(permissionState: String) {
  }

  override fun onPermissionDenied() {
  }

  override fun onUseCurrentLocation(position: Int) {
    selectedIndex = position
    startLocationFetch()
  }

  override fun onLocationReceived(mCurrentLocation: Location) {
    if (activity != null) {
      // For a row that allows a global location, the fix is turned into an address right away;
      // otherwise the outside-city dialog is shown.
      if (contract!!.isGlobalLocationAllowedFor(selectedIndex)) {
        fetchAddressFor(mCurrentLocation)
      } else {
        showOutsideCityDialog()
      }
    }
  }

  private fun fetchAddressFor(mCurrentLocation: Location) {
    AddressDetailsApiManager(requireActivity(), this, this)
      .fetchAddress(mCurrentLocation.latitude, mCurrentLocation.longitude)
  }

  override fun onCityLocationReceived(citiesData: CitiesData, mCurrentLocation: Location) {
    if (activity != null) {
      val locationCity: String? = citiesData.name
      // The dialog appears only when both conditions hold. For example, with global not allowed
      // and the fix's city differing from LocationUtilFacade.cityName, the dialog opens. If global
      // is allowed, the address is fetched whatever the city.
      if (!contract!!.isGlobalLocationAllowedFor(selectedIndex) && LocationCodeUtilImpl.isResultLocalityOutSideSelectedCity(
          LocationUtilFacade.cityName, locationCity
        )
      ) {
        showOutsideCityDialog()
      } else {
        fetchAddressFor(mCurrentLocation)
      }
    }
  }

  override fun onLocationError() {
    if (activity != null) {
      Utils.showToast(activity, getString(StringResources.oops_we_could_not_find_your_locality))
    }
  }

  override fun onLocationInputClick(position: Int) {
    selectedIndex = position
    // Throws if the contract was not built from the arguments. The row's global flag decides which
    // mode the location screen opens in.
    val global = contract!!.isGlobalLocationAllowedFor(selectedIndex)
    launchLocationScreen(global, contract!!.getCategoryKey())
  }

  override fun onAddressFetched(addressDetails: AddressFetcher.AddressDetails) {
    updateLocationFromAddress(selectedIndex, addressDetails)
  }

  override fun onAddressFailed() {
    if (activity != null) {
      Utils.showToast(activity, getString(StringResources.oops_we_could_not_find_your_locality))
    }
  }

  override fun onOpenHomescreenClicked() {
    if (activity != null) {
      Utils.showToast(
        activity, getString(StringResources.kindly_change_your_location)
      )
      // Opens the bottom navigation activity and then finishes the host, so the whole question
      // flow is left, not just this fragment.
      ServiceSelectionDelegate.startBottomNavigationActivity(
        requireContext(),
        true,
        true,
        0
      )
      requireActivity().finish()
    }
  }

  override fun clearLocationFor(index: Int) {
    contract?.clearLocationFor(index)
  }

  /**
   * Throws when the contract is null, unlike most other members, which skip their work through the
   * safe call.
   */
  override fun getIdentifier(): Int = contract!!.getOrderIndex()

  override fun initComponent(view: View) {
    view.findViewById<UCTextView>(ViewIds.textView_question).apply {
      text = contract?.getQuestionTitle()
    }
    view.findViewById<UCTextView>(ViewIds.tv_question_description).apply {
      setTextColor(UcColor.parseColor(contract?.getDescriptionColor()))
      CodeUtil.setOrHideText(contract?.getDescriptionText(), this)
    }
    view.findViewById<RecyclerView>(ViewIds.rv_location_items).apply {
      isNestedScrollingEnabled = false
      layoutManager = LinearLayoutManager(this@MultiLocationFragment.context)
      // Built from the presenter's location items with this fragment as the action listener.
      // refreshLocations redraws the whole list after the model changes.
      locationsAdapter = LocationsAdapter(
        contract?.getLocationItems(), this@MultiLocationFragment, LocationUtilFacade.address + "?"
      )
      adapter = locationsAdapter
    }
  }

  override fun intentHandler() {
    arguments?.let {
      val fromToLocationModel = it.getParcelable<Parcelable>(ARG_DATA) as? QuestionMultiLocationModel
      val categoryKey: String? = it.getString(ARG_CATEGORY_KEY)
      val categoryQuestionId: String? = it.getString(ARG_CATEGORY_QUESTION_ID)
      // The presenter is created only if the model parses as QuestionMultiLocationModel and both
      // strings are present. Otherwise contract stays null and the calls that use !! throw.
      contract = if (fromToLocationModel != null && categoryKey != null && categoryQuestionId != null) {
        MultiLocationFragmentPresenter(
          this,
          fromToLocationModel,
          categoryKey,
          categoryQuestionId
        )
      } else null
    }
  }

  override fun onLocationSettingsRequired() {
  }

  override fun onLocationUnavailable() {
  }

  override fun onLocationFetchStarted() {
  }

  fun hideProgress() {
    UcProgressDialog.hideDialog(activity)
  }

  fun showProgress() {
    UcProgressDialog.showDialog(activity, getString(StringResources.loading), false)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      if (data != null) {
        // Only a successful result with data under this fragment's request code updates the
        // selected row.
        if (requestCode == LOCATION_REQUEST_CODE) {
          updateLocationFromResult(selectedIndex, data)
        }
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host context must implement ImportantTextCallback, or the cast throws when the fragment
    // is attached.
    importantTextCallback = context as ImportantTextCallback
  }

  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)
    // Also reconnects the listener when the child fragment manager restores the dialog after
    // recreation, since the listener is not kept in the dialog's state.
    if (childFragment is OutSideHomeCityDialog) {
      childFragment.setCallListener(this)
    }
  }

  override fun onDestroy() {
    // The check allows onDestroy to run even if onStart never registered this fragment. The
    // presenter is stopped before the fragment is destroyed.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    if (contract != null) {
      contract!!.onStop()
    }
    super.onDestroy()
  }

  // Activity and permission results arrive over the event bus and go to the permission manager.
  @Subscribe
  fun onEventMainThread(event: RequestResult) {
    when (event.type) {
      RequestType.ACTIVITY_RESULT -> locationPermissionManager.onActivityResult(
        event.requestCode, event.resultCode
      )
      RequestType.ON_PERMISSION_RESULT -> locationPermissionManager.onRequestPermissionsResult(
        event.requestCode, event.permissions, event.grantResults
      )
      else -> {
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // The fragment is unregistered only in onDestroy, so it stays subscribed while stopped. The
    // check stops a repeated onStart from registering it twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  override fun viewDidAppear() {
    // Sends the presenter's important text to the host each time the question appears, or null if
    // there is no contract.
    importantTextCallback?.onImportantTextChanged(contract?.getImportantText())
  }

  override fun viewDidDisappear() {
  }
}
